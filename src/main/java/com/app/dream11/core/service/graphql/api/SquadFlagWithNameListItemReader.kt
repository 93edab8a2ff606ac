package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element by delegating to FlagWithName.invoke for the object body.
 */
internal object SquadFlagWithNameListItemReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.FlagWithName = reader.readObject { PromotionalMatchesQuery.FlagWithName(it) }
}

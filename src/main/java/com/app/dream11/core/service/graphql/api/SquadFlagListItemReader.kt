package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element by delegating to Flag.invoke for the object body.
 */
internal object SquadFlagListItemReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Flag = reader.readObject { PromotionalMatchesQuery.Flag(it) }
}

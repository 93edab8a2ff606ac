package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list element by delegating to FlagWithName.invoke for the object body.
 */
internal object SquadFlagWithNameListItemReader : Function1<onStateChanged.ListItemReader, PromotionalMatchesQuery.FlagWithName> {
  override fun invoke(reader: onStateChanged.ListItemReader): PromotionalMatchesQuery.FlagWithName = reader.valueOf { PromotionalMatchesQuery.FlagWithName(it) }
}

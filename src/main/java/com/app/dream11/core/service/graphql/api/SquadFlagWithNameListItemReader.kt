package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element by delegating to SquadFlagWithNameReader for the object body.
 */
internal object SquadFlagWithNameListItemReader : Function1<onStateChanged.values, PromotionalMatchesQuery.FlagWithName> {
  override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.FlagWithName = reader.valueOf(SquadFlagWithNameReader)
}

package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element by delegating to SquadFlagReader for the object body.
 */
internal object SquadFlagListItemReader : Function1<onStateChanged.values, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.Flag = reader.valueOf(SquadFlagReader)
}

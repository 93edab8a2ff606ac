package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element by delegating to TourMatchMatchReader for the object body.
 */
internal object TourMatchMatchListItemReader : Function1<onStateChanged.values, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.Match = reader.valueOf(TourMatchMatchReader)
}

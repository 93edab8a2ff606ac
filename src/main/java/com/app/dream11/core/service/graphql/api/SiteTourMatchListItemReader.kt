package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element by delegating to SiteTourMatchReader for the object body.
 */
internal object SiteTourMatchListItemReader : Function1<onStateChanged.values, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.TourMatch = reader.valueOf(SiteTourMatchReader)
}

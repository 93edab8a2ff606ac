package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one TourMatch object by passing the reader to its constructor.
 */
internal object SiteTourMatchReader : Function1<onStateChanged, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(reader)
}

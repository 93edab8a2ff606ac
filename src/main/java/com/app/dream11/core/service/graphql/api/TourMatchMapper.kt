package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a TourMatch from the response reader through its constructor.
 */
class TourMatchMapper : onLaunch<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(responseReader)
}

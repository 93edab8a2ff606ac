package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Builds a TourMatch from the response reader through its constructor.
 */
class TourMatchMapper : onLaunch<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(responseReader)
}

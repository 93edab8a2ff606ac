package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Tour from the response reader through its constructor.
 */
class TourMapper : onLaunch<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Tour = PromotionalMatchesQuery.Tour(responseReader)
}

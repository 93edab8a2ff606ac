/*
 * Implements onLaunch by constructing a PromotionalMatchesQuery.Tour from the onStateChanged
 * reader given to map.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class TourMapper : onLaunch<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Tour = PromotionalMatchesQuery.Tour(responseReader)
}

/*
 * Implements onLaunch by constructing a PromotionalMatchesQuery.Squad from the onStateChanged
 * reader given to map.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class SquadMapper : onLaunch<PromotionalMatchesQuery.Squad> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Squad = PromotionalMatchesQuery.Squad(responseReader)
}

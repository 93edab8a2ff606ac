package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Squad from the response reader through its constructor.
 */
class SquadMapper : onLaunch<PromotionalMatchesQuery.Squad> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Squad = PromotionalMatchesQuery.Squad(responseReader)
}

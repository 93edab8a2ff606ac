package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Site from the response reader through its constructor.
 */
class SiteMapper : onLaunch<PromotionalMatchesQuery.Site> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Site = PromotionalMatchesQuery.Site(responseReader)
}

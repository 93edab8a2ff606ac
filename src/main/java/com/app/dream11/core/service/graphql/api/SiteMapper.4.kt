package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Site by delegating parsing to its companion invoke.
 */
class SiteMapper : onLaunch<Site> {
  public override fun map(responseReader: onStateChanged): Site = Site.invoke(responseReader)
}

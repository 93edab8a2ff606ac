package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import o.onLaunch
import o.onStateChanged

/**
 * Builds a Site by delegating parsing to its companion invoke.
 */
class SiteMapper : onLaunch<Site> {
  public override fun map(responseReader: onStateChanged): Site = Site.invoke(responseReader)
}

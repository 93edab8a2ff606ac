package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import o.onLaunch
import o.onStateChanged

/**
 * Builds a PageInfo by delegating parsing to its companion invoke.
 */
class PageInfoMapper : onLaunch<PageInfo> {
  public override fun map(responseReader: onStateChanged): PageInfo =
      PageInfo.invoke(responseReader)
}

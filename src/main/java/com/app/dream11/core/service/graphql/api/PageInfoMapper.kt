package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a PageInfo by delegating parsing to its companion invoke.
 */
class PageInfoMapper : onLaunch<PageInfo> {
  public override fun map(responseReader: onStateChanged): PageInfo =
      PageInfo.invoke(responseReader)
}

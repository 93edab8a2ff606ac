package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a PageInfo1 by delegating parsing to its companion invoke.
 */
class PageInfo1Mapper : onLaunch<PageInfo1> {
  public override fun map(responseReader: onStateChanged): PageInfo1 =
      PageInfo1.invoke(responseReader)
}

/*
 * Builds a PageInfo from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  /**
   * Reads no fields itself and hands the reader to PageInfo.invoke.
   */
  public override fun map(responseReader: ResponseReader): PageInfo =
      PageInfo.invoke(responseReader)
}

/*
 * Builds a PageInfo1 from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<PageInfo1> {
  /**
   * Reads no fields itself and hands the reader to PageInfo1.invoke.
   */
  public override fun map(responseReader: ResponseReader): PageInfo1 =
      PageInfo1.invoke(responseReader)
}

/*
 * Builds a Site from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SiteMapper : ResponseFieldMapper<Site> {
  /**
   * Reads no fields itself and hands the reader straight to Site.invoke.
   */
  public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}

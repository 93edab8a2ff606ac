/*
 * Reads a Site object as a function of a ResponseReader, leaving all parsing to
 * ShmeUpcomingMatchesQuery.Site.invoke and returning its value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.Site = ShmeUpcomingMatchesQuery.Site.invoke(reader)
}

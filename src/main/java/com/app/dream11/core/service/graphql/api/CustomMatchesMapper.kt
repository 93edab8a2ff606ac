/*
 * Lets Apollo map a CustomMatches object by handing the ResponseReader to
 * ShmeUpcomingMatchesQuery.CustomMatches.invoke and returning the result without further
 * processing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CustomMatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CustomMatches> {
  override
      fun
      map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches = ShmeUpcomingMatchesQuery.CustomMatches.invoke(responseReader)
}

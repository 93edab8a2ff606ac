/*
 * Implements ResponseFieldMapper for Match; map adds no logic and returns whatever Match.invoke
 * builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<ContestShareQuery.Match> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}

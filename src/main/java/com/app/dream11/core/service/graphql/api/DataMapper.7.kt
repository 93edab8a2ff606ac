/*
 * Meets Apollo's ResponseFieldMapper contract for Data by forwarding the reader to
 * ShmeUpcomingMatchesQuery.Data.invoke and returning the object it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data = 
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}

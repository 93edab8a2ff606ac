package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the query's root Data from the response via Data.invoke.
 */
class DataMapper : ResponseMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}

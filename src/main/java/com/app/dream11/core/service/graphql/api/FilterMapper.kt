/*
 * Apollo field mapper for Filter: map hands the reader straight to Filter.invoke, which decides
 * which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}

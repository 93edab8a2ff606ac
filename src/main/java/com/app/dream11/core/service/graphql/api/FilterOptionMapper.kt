/*
 * Apollo field mapper for FilterOption: map hands the reader straight to FilterOption.invoke, the
 * same call FilterOptionReader makes for list elements.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FilterOptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}

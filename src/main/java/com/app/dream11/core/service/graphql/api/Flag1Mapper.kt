/*
 * Apollo field mapper for Flag1: map hands the reader straight to Flag1.invoke, which decides
 * which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Flag1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag1 =
      ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}

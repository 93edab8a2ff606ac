/*
 * Apollo field mapper for Flag2: map hands the reader straight to Flag2.invoke, which decides
 * which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Flag2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag2 =
      ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}

/*
 * Apollo field mapper for FlagWithName2: map hands the reader straight to FlagWithName2.invoke,
 * which decides which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithName2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2 =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}

/*
 * Apollo field mapper for FlagWithName1: map hands the reader straight to FlagWithName1.invoke,
 * which decides which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithName1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1 =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}

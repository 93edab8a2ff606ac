/*
 * Apollo field mapper for FlagWithName: map hands the reader straight to FlagWithName.invoke,
 * which decides which fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
      ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}

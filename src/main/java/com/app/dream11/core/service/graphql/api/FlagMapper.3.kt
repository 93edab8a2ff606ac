/*
 * Apollo field mapper for Flag: map hands the reader straight to Flag.invoke, which decides which
 * fields are read and how.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
      ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}

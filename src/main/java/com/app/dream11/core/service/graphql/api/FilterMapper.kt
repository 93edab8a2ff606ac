package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper for Filter; it holds no state and defers parsing to the companion invoke.
 */
public class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
  @Suppress("NAME_SHADOWING")
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}

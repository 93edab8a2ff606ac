package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Stateless singleton that only delegates to the companion invoke of FilterOption for parsing.
 */
internal object FilterOptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FilterOption> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}

/*
 * Reads one element of a FilterOption list: readObject opens the nested object and lets
 * FilterOptionReader build the FilterOption from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterOptionsFieldReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.FilterOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption =
      reader.readObject(FilterOptionReader)
}

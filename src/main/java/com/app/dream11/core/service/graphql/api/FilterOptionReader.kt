/*
 * Builds one FilterOption from a response object via FilterOption.invoke; FilterOptionsFieldReader
 * passes it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterOptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FilterOption> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}

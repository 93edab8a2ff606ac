/*
 * Builds one Squad1 from a response object by delegating to Squad1.invoke; Edge1SquadsFieldReader
 * uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
      ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
}

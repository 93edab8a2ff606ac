/*
 * Reads one element of a DisplayContest list: readObject opens the nested object and gives its
 * reader to DisplayContestReader, which builds the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestsFieldReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest =
      reader.readObject(DisplayContestReader)
}

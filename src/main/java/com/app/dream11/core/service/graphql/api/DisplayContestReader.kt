/*
 * Builds one DisplayContest from a response object by delegating to its invoke;
 * DisplayContestsFieldReader hands this object to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}

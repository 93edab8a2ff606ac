/*
 * Reads a nested ContestSummary2 object by passing the given response reader straight to the
 * ContestSummary2 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1ContestSummaryReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.ContestSummary2>
    {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.ContestSummary2 =
      `ShmeUpcomingMatchesQuery`.ContestSummary2.invoke(reader)
}

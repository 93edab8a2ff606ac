/*
 * Builds one Flag1 from a response reader by passing the reader straight to the companion invoke
 * of ShmeUpcomingMatchesQuery.Flag1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1CompanionFlagItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag1> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag1 =
      ShmeUpcomingMatchesQuery.Flag1.invoke(reader)
}

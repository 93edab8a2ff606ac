/*
 * Builds one Flag2 from a response reader by passing the reader straight to the companion invoke
 * of ShmeUpcomingMatchesQuery.Flag2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionFlagItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag2 =
      ShmeUpcomingMatchesQuery.Flag2.invoke(reader)
}

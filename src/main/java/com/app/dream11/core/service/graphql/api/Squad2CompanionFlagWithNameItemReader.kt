/*
 * Builds one FlagWithName2 from a response reader by passing the reader straight to the companion
 * invoke of ShmeUpcomingMatchesQuery.FlagWithName2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2CompanionFlagWithNameItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2 =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(reader)
}

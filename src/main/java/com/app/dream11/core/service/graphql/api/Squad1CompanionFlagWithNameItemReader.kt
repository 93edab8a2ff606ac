/*
 * Builds one FlagWithName1 from a response reader by passing the reader straight to the companion
 * invoke of ShmeUpcomingMatchesQuery.FlagWithName1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1CompanionFlagWithNameItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName1> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1 =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(reader)
}

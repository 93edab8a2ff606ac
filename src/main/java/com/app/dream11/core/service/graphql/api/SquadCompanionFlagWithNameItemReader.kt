/*
 * Builds one FlagWithName from a response reader by passing the reader straight to the companion
 * invoke of ShmeUpcomingMatchesQuery.FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadCompanionFlagWithNameItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
      ShmeUpcomingMatchesQuery.FlagWithName.invoke(reader)
}

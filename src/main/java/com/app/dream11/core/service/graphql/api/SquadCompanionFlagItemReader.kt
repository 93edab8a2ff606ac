/*
 * Builds one Flag from a response reader by passing the reader straight to the companion invoke of
 * ShmeUpcomingMatchesQuery.Flag.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadCompanionFlagItemReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
      ShmeUpcomingMatchesQuery.Flag.invoke(reader)
}

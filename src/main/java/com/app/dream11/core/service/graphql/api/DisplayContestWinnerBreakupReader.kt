/*
 * Builds one WinnerBreakup from a ResponseReader via WinnerBreakup.invoke;
 * DisplayContestWinnerBreakupListReader hands it to readObject for each winner breakup entry.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.WinnerBreakup> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.WinnerBreakup = ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one entry of the winner breakup list as a WinnerBreakup object.
internal object DisplayContestWinnerBreakupListReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Each list element is opened as an object and then parsed by DisplayContestWinnerBreakupReader.
   */
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.WinnerBreakup = reader.readObject(DisplayContestWinnerBreakupReader)
}

package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import lib.ResponseReader

internal object MarqueePlayerItemReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.Player> {
  /**
   * Builds one Player from the reader positioned on that player object's fields.
   */
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.Player =
      `ShmeUpcomingMatchesQuery`.Player.invoke(reader)
}

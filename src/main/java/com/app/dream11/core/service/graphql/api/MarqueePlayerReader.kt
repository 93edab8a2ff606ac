/*
 * Reads one Player array element by asking the list item reader for a nested object, which
 * MarqueePlayerItemReader parses, then casting it.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object MarqueePlayerReader : Function1<ListItemReader, `ShmeUpcomingMatchesQuery`.Player> {
  override fun invoke(reader: ListItemReader): `ShmeUpcomingMatchesQuery`.Player =
      reader.readObject(MarqueePlayerItemReader) as `ShmeUpcomingMatchesQuery`.Player
}

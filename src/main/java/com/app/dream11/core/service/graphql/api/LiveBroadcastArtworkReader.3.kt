/*
 * Reads one Artwork array element by asking the list item reader for a nested object, which
 * LiveBroadcastArtworkItemReader parses, then casting it.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object LiveBroadcastArtworkReader : Function1<ListItemReader, `ShmeUpcomingMatchesQuery`.Artwork> {
  override fun invoke(reader: ListItemReader): `ShmeUpcomingMatchesQuery`.Artwork =
      reader.readObject(LiveBroadcastArtworkItemReader) as `ShmeUpcomingMatchesQuery`.Artwork
}

/*
 * Reads one Artwork1 array element by asking the list item reader for a nested object, which
 * LiveBroadcast1ArtworkItemReader parses, then casting the result.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object LiveBroadcast1ArtworkReader : Function1<ListItemReader, `ShmeUpcomingMatchesQuery`.Artwork1> {
  override fun invoke(reader: ListItemReader): `ShmeUpcomingMatchesQuery`.Artwork1 =
      reader.readObject(LiveBroadcast1ArtworkItemReader) as `ShmeUpcomingMatchesQuery`.Artwork1
}

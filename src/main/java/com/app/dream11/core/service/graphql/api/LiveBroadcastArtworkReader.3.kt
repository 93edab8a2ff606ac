package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader as ObjectReader

internal object LiveBroadcastArtworkReader : Function1<ObjectReader, `ShmeUpcomingMatchesQuery`.Artwork> {
  /**
   * Unwraps one list element by reading it as an object through LiveBroadcastArtworkItemReader,
   * then casting to Artwork.
   */
  override fun invoke(reader: ObjectReader): `ShmeUpcomingMatchesQuery`.Artwork =
      reader.readObject(LiveBroadcastArtworkItemReader) as `ShmeUpcomingMatchesQuery`.Artwork
}

/*
 * Parses a single Artwork from a ResponseReader for LiveBroadcastArtworkItemReader, leaving every
 * field to Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Artwork> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Artwork object; LiveBroadcastArtworkItemReader builds on this.
 */
internal object LiveBroadcastArtworkReader :
    Function1<onStateChanged, MyMatchesCarouselQuery.Artwork> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(reader)
}

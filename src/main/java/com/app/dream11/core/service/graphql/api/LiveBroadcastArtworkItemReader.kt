/*
 * Reads one entry of an Artwork list: readObject enters the nested object, and
 * LiveBroadcastArtworkReader parses its fields through Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkItemReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Artwork> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Artwork =
      reader.readObject<MyMatchesCarouselQuery.Artwork> { reader ->
      LiveBroadcastArtworkReader(reader)
  }
}

package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one Artwork object from the current reader position.
 */
internal object Data1ArtworkReader : ((ResponseReader) -> OffersQuery.Artwork) {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(reader)
}

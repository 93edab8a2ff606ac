/*
 * Turns the current response object into an Artwork by delegating to OffersQuery.Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1ArtworkReader : ((ResponseReader) -> OffersQuery.Artwork) {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(reader)
}

/*
 * Takes an onStateChanged.values reader and returns the Artwork that its valueOf yields when given
 * LiveBroadcastArtworkItemReader, which calls Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import o.onStateChanged

internal object LiveBroadcastArtworkReader : (onStateChanged.values) -> Artwork {
  override fun invoke(reader: onStateChanged.values): Artwork =
      reader.valueOf(LiveBroadcastArtworkItemReader)
}

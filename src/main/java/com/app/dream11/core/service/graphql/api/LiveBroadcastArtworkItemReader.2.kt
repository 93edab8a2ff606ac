/*
 * Reads one Artwork from an onStateChanged reader via Artwork.invoke; LiveBroadcastArtworkReader
 * passes this object to valueOf.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import o.onStateChanged

internal object LiveBroadcastArtworkItemReader : (onStateChanged) -> Artwork {
  override fun invoke(reader: onStateChanged): Artwork = Artwork.invoke(reader)
}

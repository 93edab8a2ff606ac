/*
 * Writes Artworks by passing each item's marshaller(), in list order, to InstrumentAction on the
 * given writer; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import o.`ComponentActivity$2$2`

internal object LiveBroadcastArtworksWriter : (List<Artwork>?, `ComponentActivity$2$2`.valueOf) -> Unit {
  override fun invoke(list: List<Artwork>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { it ->
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}

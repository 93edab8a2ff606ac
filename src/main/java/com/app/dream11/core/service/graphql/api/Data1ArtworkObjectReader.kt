/*
 * Reads one list element as an Artwork by having the list item reader open it with
 * Data1ArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1ArtworkObjectReader : ((ResponseReader.ListItemReader) -> OffersQuery.Artwork) {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork =
      reader.readObject(Data1ArtworkReader)
}

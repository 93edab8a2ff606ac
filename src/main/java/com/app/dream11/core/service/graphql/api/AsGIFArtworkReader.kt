package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsGIFArtworkReader : Function1<onStateChanged.ListItemReader, OffersQuery.Artwork2> {
  /**
   * Each list item is read as a nested object by handing the item reader to the nested reader.
   */
  override fun invoke(reader: onStateChanged.ListItemReader): OffersQuery.Artwork2 =
      reader.valueOf(AsGIFArtworkNestedReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsImageArtworkReader : Function1<onStateChanged.ListItemReader, OffersQuery.Artwork1> {
  /**
   * Unwraps one list element as a nested object and builds an Artwork1 from it.
   */
  override fun invoke(reader: onStateChanged.ListItemReader): OffersQuery.Artwork1 =
      reader.valueOf(AsImageArtworkNestedReader)
}

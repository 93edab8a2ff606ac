package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsGIFArtworkNestedReader : Function1<onStateChanged, OffersQuery.Artwork2> {
  /**
   * Builds one Artwork2 from a reader already positioned on the nested object.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.Artwork2 = OffersQuery.Artwork2.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsImageArtworkNestedReader : Function1<onStateChanged, OffersQuery.Artwork1> {
  /**
   * Builds one Artwork1 from a reader already positioned on the nested object.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.Artwork1 = OffersQuery.Artwork1.invoke(reader)
}

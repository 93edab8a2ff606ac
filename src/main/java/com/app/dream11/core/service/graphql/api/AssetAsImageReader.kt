package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads the image variant of an asset from its nested reader.
 */
internal object AssetAsImageReader : Function1<onStateChanged, OffersQuery.AsImage> {
  override fun invoke(reader: onStateChanged): OffersQuery.AsImage = OffersQuery.AsImage.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads the GIF variant of an asset from its nested reader.
 */
internal object AssetAsGIFReader : Function1<onStateChanged, OffersQuery.AsGIF> {
  override fun invoke(reader: onStateChanged): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(reader)
}

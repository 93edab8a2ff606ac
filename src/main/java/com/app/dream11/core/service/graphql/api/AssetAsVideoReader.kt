package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads the video variant of an asset from its nested reader.
 */
internal object AssetAsVideoReader : Function1<onStateChanged, OffersQuery.AsVideo> {
  override fun invoke(reader: onStateChanged): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(reader)
}

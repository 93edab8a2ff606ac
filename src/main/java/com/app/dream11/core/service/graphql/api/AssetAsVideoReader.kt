package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads the video variant of an asset from its nested reader.
 */
internal object AssetAsVideoReader : Function1<onStateChanged, OffersQuery.AsVideo> {
  override fun invoke(reader: onStateChanged): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to AsVideo by delegating to its invoke factory.
 */
class AsVideoFieldMapper : onLaunch<OffersQuery.AsVideo> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(responseReader)
}

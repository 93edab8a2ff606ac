package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a LiveBroadcast by delegating to LiveBroadcast.invoke with the given reader.
 */
class LiveBroadcastMapper : onLaunch<MyMatchesCarouselQuery.LiveBroadcast> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Builds a LiveBroadcast by delegating to LiveBroadcast.invoke with the given reader.
 */
class LiveBroadcastMapper : onLaunch<MyMatchesCarouselQuery.LiveBroadcast> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}

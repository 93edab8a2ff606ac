package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for ImageUrl; parsing is done only by ImageUrl.invoke.
 */
class ImageUrlMapper : onLaunch<ImageUrl> {
  override fun map(responseReader: onStateChanged): ImageUrl {
    return ImageUrl.invoke(responseReader)
  }
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to Banner by delegating to its invoke factory.
 */
class BannerFieldMapper : onLaunch<OffersQuery.Banner> {
  override fun map(responseReader: onStateChanged): OffersQuery.Banner = OffersQuery.Banner.invoke(responseReader)
}

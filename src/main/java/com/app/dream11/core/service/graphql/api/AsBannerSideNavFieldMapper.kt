package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to the side navigation banner type through its invoke factory.
 */
class AsBannerSideNavFieldMapper : onLaunch<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}

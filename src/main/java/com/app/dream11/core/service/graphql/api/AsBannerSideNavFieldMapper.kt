package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to the side navigation banner type through its invoke factory.
 */
class AsBannerSideNavFieldMapper : onLaunch<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}

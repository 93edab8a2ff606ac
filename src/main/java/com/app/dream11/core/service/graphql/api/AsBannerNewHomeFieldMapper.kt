package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to the new home banner type through its invoke factory.
 */
class AsBannerNewHomeFieldMapper : onLaunch<OffersQuery.AsBannerNewHome> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsBannerNewHome =
      OffersQuery.AsBannerNewHome.invoke(responseReader)
}

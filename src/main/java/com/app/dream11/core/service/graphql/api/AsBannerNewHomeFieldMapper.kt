package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to the new home banner type through its invoke factory.
 */
class AsBannerNewHomeFieldMapper : onLaunch<OffersQuery.AsBannerNewHome> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsBannerNewHome =
      OffersQuery.AsBannerNewHome.invoke(responseReader)
}

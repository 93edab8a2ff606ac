package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsBannerNewHomeAssetReader : Function1<onStateChanged, OffersQuery.Asset> {
  /**
   * Reads the nested asset object of a new home banner.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.Asset = OffersQuery.Asset.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to Asset by delegating to its invoke factory.
 */
class AssetFieldMapper : onLaunch<OffersQuery.Asset> {
  override fun map(responseReader: onStateChanged): OffersQuery.Asset = OffersQuery.Asset.invoke(responseReader)
}

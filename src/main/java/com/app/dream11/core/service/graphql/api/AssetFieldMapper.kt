package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Maps a response reader to Asset by delegating to its invoke factory.
 */
class AssetFieldMapper : onLaunch<OffersQuery.Asset> {
  override fun map(responseReader: onStateChanged): OffersQuery.Asset = OffersQuery.Asset.invoke(responseReader)
}

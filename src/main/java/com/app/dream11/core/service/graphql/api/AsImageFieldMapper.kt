package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps a response reader to AsImage by delegating to its invoke factory.
 */
class AsImageFieldMapper : onLaunch<OffersQuery.AsImage> {
  override fun map(responseReader: onStateChanged): OffersQuery.AsImage = OffersQuery.AsImage.invoke(responseReader)
}

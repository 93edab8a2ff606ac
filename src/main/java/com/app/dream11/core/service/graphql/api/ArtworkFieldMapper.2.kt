/*
 * Implements onLaunch for Artwork by passing the onStateChanged reader unchanged to Artwork.invoke
 * and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import o.onLaunch
import o.onStateChanged

class ArtworkFieldMapper : onLaunch<Artwork> {
  override fun map(responseReader: onStateChanged): Artwork = Artwork.invoke(responseReader)
}

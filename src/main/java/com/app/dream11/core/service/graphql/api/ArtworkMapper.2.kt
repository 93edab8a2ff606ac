/*
 * Fits Artwork parsing into Apollo's ResponseFieldMapper interface by forwarding the reader to
 * ShmeUpcomingMatchesQuery.Artwork.invoke and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork = 
      ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
}

/*
 * Wraps ShmeUpcomingMatchesQuery.Artwork.invoke as a function value, so Apollo reading code can
 * pass it wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(reader)
}

/*
 * Wraps the Artwork2 companion factory as a function object, so list readers can pass it to
 * readObject for each element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkItemReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.Artwork2> {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.Artwork2 =
      `ShmeUpcomingMatchesQuery`.Artwork2.invoke(reader)
}

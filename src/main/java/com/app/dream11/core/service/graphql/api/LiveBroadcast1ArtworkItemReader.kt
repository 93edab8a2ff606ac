/*
 * Wraps the Artwork1 companion factory as a function object, so list readers can pass it to
 * readObject for each element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkItemReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.Artwork1> {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.Artwork1 =
      `ShmeUpcomingMatchesQuery`.Artwork1.invoke(reader)
}

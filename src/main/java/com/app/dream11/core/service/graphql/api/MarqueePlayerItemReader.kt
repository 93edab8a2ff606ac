/*
 * Wraps the Player companion factory as a function object that MarqueePlayerReader passes to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayerItemReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.Player> {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.Player =
      `ShmeUpcomingMatchesQuery`.Player.invoke(reader)
}

/*
 * A singleton function that reads a LiveBroadcast from a ResponseReader; all field handling lives
 * in LiveBroadcast.invoke, not here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeLiveBroadcastReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.LiveBroadcast> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
}

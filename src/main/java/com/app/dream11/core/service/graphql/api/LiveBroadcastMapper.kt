/*
 * Apollo ResponseFieldMapper for LiveBroadcast; map returns whatever LiveBroadcast.invoke builds
 * from the reader, so parsing changes belong there.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastMapper : ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}

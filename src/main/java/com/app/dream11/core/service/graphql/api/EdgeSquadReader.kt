package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Squad object; the list-item reader builds on this.
 */
internal object EdgeSquadReader : Function1<onStateChanged, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one Squad object; the list-item reader builds on this.
 */
internal object EdgeSquadReader : Function1<onStateChanged, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: onStateChanged): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}

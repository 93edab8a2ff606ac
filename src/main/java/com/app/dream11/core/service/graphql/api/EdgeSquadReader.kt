/*
 * Object-level Squad reader used by EdgeSquadItemReader; it forwards the ResponseReader to
 * Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadReader : Function1<ResponseReader, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}

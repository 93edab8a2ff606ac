/*
 * Exposes FlagWithName.invoke as a stateless Function1 over o.ResponseReader, for callers that
 * need a function value.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object SquadFlagWithNameReader : Function1<ResponseReader, MyMatchesCarouselQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(reader)
}

/*
 * A shared function object that turns a ResponseReader into a MatchHighlight; it keeps no state
 * and only forwards to MatchHighlight.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMatchHighlightReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.MatchHighlight> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}

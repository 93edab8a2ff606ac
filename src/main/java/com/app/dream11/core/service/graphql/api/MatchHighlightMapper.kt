/*
 * Plugs MatchHighlight parsing into Apollo's ResponseFieldMapper contract by forwarding each
 * reader unchanged to MatchHighlight.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}

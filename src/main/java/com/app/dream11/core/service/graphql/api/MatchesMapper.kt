/*
 * Apollo ResponseFieldMapper for the Matches object; map passes the reader straight to
 * Matches.invoke and returns the built value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchesMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(responseReader)
}

/*
 * Exposes Matches.invoke as a stateless Function1 object, usable wherever a reader-to-Matches
 * function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMatchesReader : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(reader)
}

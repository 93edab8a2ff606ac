/*
 * Wraps MyMatchesCarouselBG.invoke as a single reusable Function1, which the object reader hands
 * to readObject for every list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMyMatchesCarouselBGReader : Function1<ResponseReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
}

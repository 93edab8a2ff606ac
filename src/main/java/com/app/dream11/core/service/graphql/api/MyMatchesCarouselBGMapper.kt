/*
 * Adapts MyMatchesCarouselBG.invoke to ResponseFieldMapper, so a reader at one such nested object
 * yields it; all field parsing stays in invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselBGMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG = MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}

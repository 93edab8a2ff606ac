/*
 * A stateless function object that turns a ResponseReader into a Site by delegating to
 * Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, MyMatchesCarouselQuery.Site> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(reader)
}

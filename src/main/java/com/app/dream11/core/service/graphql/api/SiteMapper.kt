/*
 * Lets the response parser build a Site from a nested object by delegating wholly to Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SiteMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Site = MyMatchesCarouselQuery.Site.invoke(responseReader)
}

/*
 * Builds MyMatchesCarouselQuery.Data from a whole response by handing the reader straight to
 * Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class DataMapper : ResponseMapper<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data = MyMatchesCarouselQuery.Data.invoke(responseReader)
}

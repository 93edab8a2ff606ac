package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds the top-level Data by delegating to Data.invoke with the given reader.
 */
class DataMapper : onLaunch<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}

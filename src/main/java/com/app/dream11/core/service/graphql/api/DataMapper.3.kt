/*
 * Builds MyMatchesCarouselQuery.Data by passing the given onStateChanged value unchanged to
 * Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class DataMapper : onLaunch<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}

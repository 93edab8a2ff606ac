/*
 * Builds a MyMatchesCarouselQuery.Flag by handing the onStateChanged argument directly to
 * Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class FlagMapper : onLaunch<MyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(responseReader)
}

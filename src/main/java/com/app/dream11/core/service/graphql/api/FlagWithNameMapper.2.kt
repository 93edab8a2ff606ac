/*
 * Produces FlagWithName by passing the onStateChanged argument unchanged to FlagWithName.invoke,
 * with no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

class FlagWithNameMapper : onLaunch<MyMatchesCarouselQuery.FlagWithName> {
  override fun map(responseReader: onStateChanged): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}

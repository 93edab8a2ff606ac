package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a Flag by delegating entirely to Flag.invoke.
 */
class FlagFieldMapper : onLaunch<Flag> {
  override fun map(responseReader: onStateChanged): Flag = Flag.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a FlagWithName, delegating entirely to FlagWithName.invoke.
 */
class FlagWithNameFieldMapper : onLaunch<FlagWithName> {
  override fun map(responseReader: onStateChanged): FlagWithName = FlagWithName.invoke(responseReader)
}

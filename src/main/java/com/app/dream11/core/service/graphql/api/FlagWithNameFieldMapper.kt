package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a FlagWithName, delegating entirely to FlagWithName.invoke.
 */
class FlagWithNameFieldMapper : onLaunch<FlagWithName> {
  override fun map(responseReader: onStateChanged): FlagWithName = FlagWithName.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a Flag by delegating entirely to Flag.invoke.
 */
class FlagFieldMapper : onLaunch<Flag> {
  override fun map(responseReader: onStateChanged): Flag = Flag.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds the root Data object from the response reader through its constructor.
 */
class DataMapper : onLaunch<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Data = PromotionalMatchesQuery.Data(responseReader)
}

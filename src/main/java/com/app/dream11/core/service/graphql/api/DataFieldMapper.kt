package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper for the query's Data root, delegating entirely to Data.invoke.
 */
class DataFieldMapper : onLaunch<Data> {
  override fun map(responseReader: onStateChanged): Data = Data.invoke(responseReader)
}

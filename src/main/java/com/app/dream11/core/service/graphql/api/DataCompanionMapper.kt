package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Adapts the Data companion's reader entry point to the mapper interface used for the root
 * response.
 */
class DataCompanionMapper : onLaunch<Data> {
  override fun map(responseReader: onStateChanged): Data {
    return Data.invoke(responseReader)
  }
}

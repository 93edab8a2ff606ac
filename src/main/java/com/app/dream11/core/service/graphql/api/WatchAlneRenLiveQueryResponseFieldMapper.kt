package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Root response mapper for the query; builds Data from the reader.
 */
class WatchAlneRenLiveQueryResponseFieldMapper : onLaunch<Data> {
  override fun map(responseReader: onStateChanged): Data {
    return Data.invoke(responseReader)
  }
}

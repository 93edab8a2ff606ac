package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for WatchNowPayLater, with all field parsing left to its companion.
 */
class WatchNowPayLaterMapper : onLaunch<WatchNowPayLater> {
  override fun map(responseReader: onStateChanged): WatchNowPayLater {
    return WatchNowPayLater.invoke(responseReader)
  }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for AlneRenVideoPlayerLive; all field parsing stays in the companion's invoke.
 */
class AlneRenVideoPlayerLiveMapper : onLaunch<AlneRenVideoPlayerLive> {
  override fun map(responseReader: onStateChanged): AlneRenVideoPlayerLive {
    return AlneRenVideoPlayerLive.invoke(responseReader)
  }
}

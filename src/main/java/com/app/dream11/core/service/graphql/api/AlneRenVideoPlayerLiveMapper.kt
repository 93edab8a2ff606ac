package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import o.onLaunch
import o.onStateChanged

/**
 * Mapper for AlneRenVideoPlayerLive; all field parsing stays in the companion's invoke.
 */
class AlneRenVideoPlayerLiveMapper : onLaunch<AlneRenVideoPlayerLive> {
  override fun map(responseReader: onStateChanged): AlneRenVideoPlayerLive {
    return AlneRenVideoPlayerLive.invoke(responseReader)
  }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for AlneRenVideoPlayerLive; all field parsing stays in the companion's invoke.
 */
class AlneRenVideoPlayerLiveMapper : ResponseFieldMapper<AlneRenVideoPlayerLive> {
  override fun map(responseReader: ResponseReader): AlneRenVideoPlayerLive {
    return AlneRenVideoPlayerLive.invoke(responseReader)
  }
}

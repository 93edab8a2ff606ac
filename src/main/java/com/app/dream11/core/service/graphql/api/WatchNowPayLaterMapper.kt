/*
 * Maps a response reader to a WatchNowPayLater by delegating to its companion invoke, which reads
 * its fields, including the WnplDisplayImg list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchNowPayLaterMapper : ResponseFieldMapper<WatchNowPayLater> {
  override fun map(responseReader: ResponseReader): WatchNowPayLater {
    return WatchNowPayLater.invoke(responseReader)
  }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WatchNowPayLater
import com.apollographql.apollo.api.internal.ResponseReader

private object AlneRenVideoPlayerLiveWatchNowPayLaterReader :
    Function1<ResponseReader, WatchNowPayLater> {
    /**
     * Reads the WatchNowPayLater object nested under AlneRenVideoPlayerLive through its companion.
     */
    override fun invoke(reader: ResponseReader): WatchNowPayLater = WatchNowPayLater.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.AlneRenVideoPlayerLive
import com.apollographql.apollo.api.internal.ResponseReader

private object DataAlneRenVideoPlayerLiveReader :
    Function1<ResponseReader, AlneRenVideoPlayerLive> {
    /**
     * Reads the AlneRenVideoPlayerLive object of the response by handing the reader to its
     * companion.
     */
    override fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive = 
            AlneRenVideoPlayerLive.invoke(reader)
}

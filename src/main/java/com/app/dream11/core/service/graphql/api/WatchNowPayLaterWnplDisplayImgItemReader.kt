package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object WatchNowPayLaterWnplDisplayImgItemReader : Function1<onStateChanged,
    WnplDisplayImg> {
    /**
     * Builds one WnplDisplayImg element of the list from its object reader.
     */
    override fun invoke(reader: onStateChanged): WnplDisplayImg = 
            WnplDisplayImg.invoke(reader)
}

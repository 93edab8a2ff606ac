package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

private object WatchNowPayLaterWnplDisplayImgReader : Function1<onStateChanged.ListItemReader, WnplDisplayImg> {
    /**
     * Reads a single list item, using the element reader to build each WnplDisplayImg.
     */
    override fun invoke(reader: onStateChanged.ListItemReader): WnplDisplayImg = reader.valueOf<WnplDisplayImg>(
            WatchNowPayLaterWnplDisplayImgItemReader)
}

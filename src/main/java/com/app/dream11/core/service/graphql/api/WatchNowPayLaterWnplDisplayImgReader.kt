package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import o.onStateChanged

private object WatchNowPayLaterWnplDisplayImgReader : Function1<onStateChanged.values, WnplDisplayImg> {
    /**
     * Reads a single list item, using the element reader to build each WnplDisplayImg.
     */
    override fun invoke(reader: onStateChanged.values): WnplDisplayImg = reader.valueOf<WnplDisplayImg>(
            WatchNowPayLaterWnplDisplayImgItemReader)
}

/*
 * Builds one WnplDisplayImg from an object reader through its companion invoke; the list element
 * reader for WnplDisplayImg calls this.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchNowPayLaterWnplDisplayImgItemReader : Function1<ResponseReader,
    WnplDisplayImg> {
    override fun invoke(reader: ResponseReader): WnplDisplayImg = 
            WnplDisplayImg.invoke(reader)
}

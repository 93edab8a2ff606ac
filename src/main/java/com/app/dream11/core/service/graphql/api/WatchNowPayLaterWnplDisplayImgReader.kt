/*
 * Reads one element of a WnplDisplayImg list: the list item reader opens the element as an object,
 * and WatchNowPayLaterWnplDisplayImgItemReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseReader

private object WatchNowPayLaterWnplDisplayImgReader : Function1<ResponseReader.ListItemReader, WnplDisplayImg> {
    override fun invoke(reader: ResponseReader.ListItemReader): WnplDisplayImg = reader.readObject<WnplDisplayImg>(
            WatchNowPayLaterWnplDisplayImgItemReader)
}

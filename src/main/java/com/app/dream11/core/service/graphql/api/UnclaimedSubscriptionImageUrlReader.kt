/*
 * Reads one element of an ImageUrl list: the list item reader opens the element as an object, and
 * UnclaimedSubscriptionImageUrlItemReader builds the ImageUrl from it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseReader

private object UnclaimedSubscriptionImageUrlReader : Function1<ResponseReader.ListItemReader, ImageUrl> {
    override fun invoke(reader: ResponseReader.ListItemReader): ImageUrl = reader.readObject<ImageUrl>(
            UnclaimedSubscriptionImageUrlItemReader)
}

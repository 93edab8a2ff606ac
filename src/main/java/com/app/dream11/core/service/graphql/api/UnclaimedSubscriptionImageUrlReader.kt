package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

private object UnclaimedSubscriptionImageUrlReader : Function1<onStateChanged.ListItemReader, ImageUrl> {
    /**
     * Reads a single list item, passing the element reader that builds each ImageUrl.
     */
    override fun invoke(reader: onStateChanged.ListItemReader): ImageUrl = reader.valueOf<ImageUrl>(
            UnclaimedSubscriptionImageUrlItemReader)
}

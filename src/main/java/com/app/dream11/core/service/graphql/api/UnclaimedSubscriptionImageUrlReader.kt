package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import o.onStateChanged

private object UnclaimedSubscriptionImageUrlReader : Function1<onStateChanged.values, ImageUrl> {
    /**
     * Reads a single list item, passing the element reader that builds each ImageUrl.
     */
    override fun invoke(reader: onStateChanged.values): ImageUrl = reader.valueOf<ImageUrl>(
            UnclaimedSubscriptionImageUrlItemReader)
}

/*
 * Builds one ImageUrl from an object reader through ImageUrl's companion invoke; the list element
 * reader for ImageUrl calls this.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseReader

internal object UnclaimedSubscriptionImageUrlItemReader : Function1<ResponseReader, ImageUrl> {
    override fun invoke(reader: ResponseReader): ImageUrl = ImageUrl.invoke(reader)
}

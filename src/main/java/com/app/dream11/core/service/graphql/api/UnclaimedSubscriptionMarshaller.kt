/*
 * Writes an ImageUrl list element by element, turning each item into a nested object through that
 * item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseWriter

private object UnclaimedSubscriptionMarshaller : Function2<List<ImageUrl>?, ResponseWriter.ListItemWriter,
    Unit> {
    override fun invoke(list: List<ImageUrl>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list is skipped entirely, so no items are written.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}

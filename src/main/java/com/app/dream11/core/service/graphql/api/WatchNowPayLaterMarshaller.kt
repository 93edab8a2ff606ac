/*
 * Writes a WnplDisplayImg list element by element, turning each item into a nested object through
 * that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseWriter

private object WatchNowPayLaterMarshaller : Function2<List<WnplDisplayImg>?, ResponseWriter.ListItemWriter,
    Unit> {
    override fun invoke(list: List<WnplDisplayImg>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list is skipped entirely, so no items are written.
        list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
}

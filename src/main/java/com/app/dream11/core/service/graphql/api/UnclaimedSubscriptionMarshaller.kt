package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

private object UnclaimedSubscriptionMarshaller : Function2<List<ImageUrl>?, `ComponentActivity$2$2`.ListItemWriter,
    Unit> {
    override fun invoke(list: List<ImageUrl>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter): Unit {
        // A null list writes nothing; each item is written in list order through its own
        // marshaller.
        list?.forEach { listItem -> listItemWriter.InstrumentAction(listItem.marshaller()) }
    }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

private object WatchNowPayLaterMarshaller : Function2<List<WnplDisplayImg>?, `ComponentActivity$2$2`.ListItemWriter,
    Unit> {
    override fun invoke(list: List<WnplDisplayImg>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter): Unit {
        // A null list writes nothing; each display image is written in list order via its own
        // marshaller.
        list?.forEach { listItem -> listItemWriter.InstrumentAction(listItem.marshaller()) }
    }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import o.`ComponentActivity$2$2`

internal object NotificationSubscription1ListMarshaller : Function2<List<NotificationSubscriptionOption1>?,
    `ComponentActivity$2$2`.valueOf, Unit> {
  public override fun invoke(list: List<NotificationSubscriptionOption1>?,
      listItemWriter: `ComponentActivity$2$2`.valueOf): Unit {
    // A null list writes no items, and neither does an empty one; each item is written in list
    // order through its own marshaller.
    list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }
  }
}

/*
 * Writes a nullable list of NotificationSubscriptionOption2 items into a response list, one nested
 * object per item, using the marshaller each item supplies.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscription2ListMarshaller : Function2<List<NotificationSubscriptionOption2>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<NotificationSubscriptionOption2>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // If the list is null, nothing is written, and items are written in list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

/*
 * Writes a list of NotificationSubscription2 items by passing each item's marshaller to the list
 * item writer in list order; a null list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseWriter

object Match1NotificationSubscriptionsListWriter :
    Function2<List<NotificationSubscription2>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(listItems: List<NotificationSubscription2>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    listItems?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

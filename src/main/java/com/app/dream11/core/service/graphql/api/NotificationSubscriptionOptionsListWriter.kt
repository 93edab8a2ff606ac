/*
 * Writes a list of NotificationSubscriptionOption items by passing each item's marshaller to the
 * list item writer in list order; a null list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter

object NotificationSubscriptionOptionsListWriter :
    Function2<List<NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(listItems: List<NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    listItems?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

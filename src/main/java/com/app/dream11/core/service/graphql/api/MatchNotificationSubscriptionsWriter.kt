/*
 * Serialises NotificationSubscription lists for Apollo: each item's marshaller() is written in
 * list order through ListItemWriter.writeObject. The safe call skips a null list, so nothing is
 * written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchNotificationSubscriptionsWriter : (List<NotificationSubscription>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

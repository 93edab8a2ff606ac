package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import o.`ComponentActivity$2$2`

/**
 * Writes each NotificationSubscription through its own marshaller, keeping list order; a null list
 * writes no items.
 */
internal object MatchNotificationSubscriptionsWriter : (List<NotificationSubscription>?,
    `ComponentActivity$2$2`.valueOf) -> Unit {
  override fun invoke(list: List<NotificationSubscription>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { it ->
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one NotificationSubscription object; serves as the per-item reader for subscription lists.
 */
internal object MatchNotificationSubscriptionItemReader :
    (onStateChanged) -> NotificationSubscription {
  override fun invoke(reader: onStateChanged): NotificationSubscription =
      NotificationSubscription.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import o.onStateChanged

/**
 * List-item reader: each subscription element is read as an object through
 * MatchNotificationSubscriptionItemReader.
 */
internal object MatchNotificationSubscriptionReader :
    (onStateChanged.values) -> NotificationSubscription {
  override fun invoke(reader: onStateChanged.values): NotificationSubscription =
      reader.valueOf(MatchNotificationSubscriptionItemReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * List-item reader: each subscription element is read as an object through
 * MatchNotificationSubscriptionItemReader.
 */
internal object MatchNotificationSubscriptionReader :
    (onStateChanged.ListItemReader) -> NotificationSubscription {
  override fun invoke(reader: onStateChanged.ListItemReader): NotificationSubscription =
      reader.valueOf(MatchNotificationSubscriptionItemReader)
}

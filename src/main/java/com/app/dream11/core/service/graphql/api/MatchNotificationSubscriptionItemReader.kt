/*
 * Builds one NotificationSubscription from a ResponseReader with NotificationSubscription.invoke;
 * MatchNotificationSubscriptionReader hands this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchNotificationSubscriptionItemReader :
    (ResponseReader) -> NotificationSubscription {
  override fun invoke(reader: ResponseReader): NotificationSubscription =
      NotificationSubscription.invoke(reader)
}

/*
 * Wraps NotificationSubscription1.invoke in a stateless singleton Function1;
 * Edge1NotificationSubscriptionsReader calls it once for each nested object in a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1NotificationSubscriptionReader : Function1<ResponseReader,
    NotificationSubscription1> {
  override fun invoke(reader: ResponseReader): NotificationSubscription1 =
      NotificationSubscription1.invoke(reader)
}

/*
 * Wraps NotificationSubscriptionOption2.invoke as a function over a ResponseReader, so it can be
 * passed to readObject, as NotificationSubscription2OptionsReader does for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription2OptionReader : Function1<ResponseReader,
    NotificationSubscriptionOption2> {
  public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 =
      NotificationSubscriptionOption2.invoke(reader)
}

/*
 * Builds a NotificationSubscriptionOption1 from a response reader by delegating to
 * NotificationSubscriptionOption1.invoke, so the parse can be passed around as a plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscription1OptionReader : Function1<ResponseReader, NotificationSubscriptionOption1> {
  override fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
      NotificationSubscriptionOption1.invoke(reader)
}

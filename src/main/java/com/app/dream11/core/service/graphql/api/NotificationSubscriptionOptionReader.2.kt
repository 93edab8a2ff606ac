/*
 * Builds a NotificationSubscriptionOption from a response reader by delegating to
 * NotificationSubscriptionOption.invoke, so the parse can be passed around as a plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionReader : Function1<ResponseReader, NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(reader)
}

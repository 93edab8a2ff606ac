/*
 * Reads a nested NotificationSubscription2 object as a function value, passing the given response
 * reader unchanged to the NotificationSubscription2 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1NotificationSubscriptionReader : Function1<ResponseReader,
    `ShmeUpcomingMatchesQuery`.NotificationSubscription2> {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.NotificationSubscription2 =
      `ShmeUpcomingMatchesQuery`.NotificationSubscription2.invoke(reader)
}

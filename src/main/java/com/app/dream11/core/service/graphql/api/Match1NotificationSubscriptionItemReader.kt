/*
 * Reads one list element as a NotificationSubscription2 by handing the element's object reader to
 * Match1NotificationSubscriptionReader; the declared result is nullable, matching readObject's
 * return type.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseReader

object Match1NotificationSubscriptionItemReader : Function1<ResponseReader.ListItemReader, NotificationSubscription2?> {
  override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscription2? =
      reader.readObject<NotificationSubscription2> { reader ->
      Match1NotificationSubscriptionReader(reader) }
}

/*
 * Reads one response list item as a nested object and builds a NotificationSubscriptionOption1
 * from it through NotificationSubscription1OptionReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of notificationSubscriptionOptions as a nested object.
internal object NotificationSubscription1OptionsReader : Function1<ResponseReader.ListItemReader,
    NotificationSubscriptionOption1?> {
  /**
   * If readObject returns null, the nullable cast passes it through as null instead of throwing.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption1?
      = reader.readObject(NotificationSubscription1OptionReader) as NotificationSubscriptionOption1?
}

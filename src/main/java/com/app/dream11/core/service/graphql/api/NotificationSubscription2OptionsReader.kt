/*
 * Reads one response list item as a nested object and builds a NotificationSubscriptionOption2
 * from it through NotificationSubscription2OptionReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of notificationSubscriptionOptions as a nested object.
internal object NotificationSubscription2OptionsReader : Function1<ResponseReader.ListItemReader,
    NotificationSubscriptionOption2?> {
  /**
   * If readObject returns null, the nullable cast passes it through as null instead of throwing.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption2?
      = reader.readObject(NotificationSubscription2OptionReader) as NotificationSubscriptionOption2?
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import o.onStateChanged

// Reads one list item of notificationSubscriptionOptions as a nested object.
internal object NotificationSubscription1OptionsReader : Function1<onStateChanged.values,
    NotificationSubscriptionOption1?> {
  /**
   * Returns null when the list item itself is null; a present item is parsed by
   * NotificationSubscription1OptionReader as a nested object.
   */
  public override fun invoke(reader: onStateChanged.values): NotificationSubscriptionOption1?
      = reader.valueOf(NotificationSubscription1OptionReader) as NotificationSubscriptionOption1?
}

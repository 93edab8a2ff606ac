package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionItemReader :
    Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption?> {
  /**
   * Reads one list element as a NotificationSubscriptionOption through
   * NotificationSubscriptionOption.invoke; the result may be null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      NotificationSubscriptionOption? = reader.readObject<NotificationSubscriptionOption> { reader ->
      NotificationSubscriptionOption(reader)
  }
}

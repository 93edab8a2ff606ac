/*
 * Maps a response reader to a NotificationSubscription through NotificationSubscription.invoke,
 * exposing that parse as a ResponseFieldMapper instance for code that takes mapper objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionMapper : ResponseFieldMapper<NotificationSubscription> {
  override fun map(responseReader: ResponseReader): NotificationSubscription =
      NotificationSubscription.invoke(responseReader)
}

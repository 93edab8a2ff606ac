/*
 * Maps a response reader to a NotificationSubscription1 through NotificationSubscription1.invoke,
 * exposing that parse as a ResponseFieldMapper instance for code that takes mapper objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscription1Mapper : ResponseFieldMapper<NotificationSubscription1> {
  override fun map(responseReader: ResponseReader): NotificationSubscription1 =
      NotificationSubscription1.invoke(responseReader)
}

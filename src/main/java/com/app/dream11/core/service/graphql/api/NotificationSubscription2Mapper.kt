package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a NotificationSubscription2 from the response reader by delegating to the companion
 * invoke.
 */
class NotificationSubscription2Mapper : onLaunch<NotificationSubscription2> {
  public override fun map(responseReader: onStateChanged): NotificationSubscription2 =
      NotificationSubscription2.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import o.onLaunch
import o.onStateChanged

/**
 * Builds a NotificationSubscription2 from the response reader by delegating to the companion
 * invoke.
 */
class NotificationSubscription2Mapper : onLaunch<NotificationSubscription2> {
  public override fun map(responseReader: onStateChanged): NotificationSubscription2 =
      NotificationSubscription2.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import o.onLaunch
import o.onStateChanged

/**
 * Builds a NotificationSubscriptionOption2 from the response reader by delegating to the companion
 * invoke.
 */
class NotificationSubscriptionOption2Mapper : onLaunch<NotificationSubscriptionOption2> {
  public override fun map(responseReader: onStateChanged): NotificationSubscriptionOption2 =
      NotificationSubscriptionOption2.invoke(responseReader)
}

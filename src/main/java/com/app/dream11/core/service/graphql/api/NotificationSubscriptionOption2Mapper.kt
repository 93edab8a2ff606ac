package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a NotificationSubscriptionOption2 from the response reader by delegating to the companion
 * invoke.
 */
class NotificationSubscriptionOption2Mapper : onLaunch<NotificationSubscriptionOption2> {
  public override fun map(responseReader: onStateChanged): NotificationSubscriptionOption2 =
      NotificationSubscriptionOption2.invoke(responseReader)
}

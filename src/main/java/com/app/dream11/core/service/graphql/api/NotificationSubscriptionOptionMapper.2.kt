package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a NotificationSubscriptionOption from the response reader by delegating to the companion
 * invoke.
 */
class NotificationSubscriptionOptionMapper : onLaunch<NotificationSubscriptionOption> {
  public override fun map(responseReader: onStateChanged): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(responseReader)
}

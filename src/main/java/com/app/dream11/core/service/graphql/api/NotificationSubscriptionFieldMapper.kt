package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Field mapper that builds a NotificationSubscription, delegating entirely to
 * NotificationSubscription.invoke.
 */
class NotificationSubscriptionFieldMapper : onLaunch<NotificationSubscription> {
  override fun map(responseReader: onStateChanged): NotificationSubscription =
      NotificationSubscription.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import o.onLaunch
import o.onStateChanged

/**
 * Field mapper that builds a NotificationSubscription, delegating entirely to
 * NotificationSubscription.invoke.
 */
class NotificationSubscriptionFieldMapper : onLaunch<NotificationSubscription> {
  override fun map(responseReader: onStateChanged): NotificationSubscription =
      NotificationSubscription.invoke(responseReader)
}

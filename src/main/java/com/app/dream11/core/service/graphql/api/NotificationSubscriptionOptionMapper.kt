package com.app.dream11.core.service.graphql.api

import o.onLaunch
import o.onStateChanged

/**
 * Builds a NotificationSubscriptionOption straight from the response reader; all field parsing
 * lives in its constructor.
 */
class NotificationSubscriptionOptionMapper : onLaunch<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.NotificationSubscriptionOption = PromotionalMatchesQuery.NotificationSubscriptionOption(responseReader)
}

package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a NotificationSubscriptionOption straight from the response reader; all field parsing
 * lives in its constructor.
 */
class NotificationSubscriptionOptionMapper : onLaunch<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.NotificationSubscriptionOption = PromotionalMatchesQuery.NotificationSubscriptionOption(responseReader)
}

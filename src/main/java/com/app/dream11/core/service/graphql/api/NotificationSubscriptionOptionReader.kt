package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one NotificationSubscriptionOption object; all parsing lives in
 * NotificationSubscriptionOption.invoke.
 */
internal object NotificationSubscriptionOptionReader :
    (onStateChanged) -> NotificationSubscriptionOption {
  override fun invoke(reader: onStateChanged): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(reader)
}

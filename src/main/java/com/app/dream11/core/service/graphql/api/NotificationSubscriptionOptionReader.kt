/*
 * Function object that builds a NotificationSubscriptionOption from a ResponseReader; all field
 * reading happens inside NotificationSubscriptionOption.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader :
    (ResponseReader) -> NotificationSubscriptionOption {
  override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(reader)
}

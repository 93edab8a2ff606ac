/*
 * Implements Apollo's ResponseFieldMapper for one notification subscription option.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOptionMapper : ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  /**
   * map does no reading itself; it passes the ResponseReader straight to the
   * PromotionalMatchesQuery.NotificationSubscriptionOption constructor.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscriptionOption = PromotionalMatchesQuery.NotificationSubscriptionOption(responseReader)
}

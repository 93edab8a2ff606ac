/*
 * Apollo ResponseFieldMapper for NotificationSubscription; map defers to
 * NotificationSubscription.invoke, the call MatchNotificationSubscriptionItemReader also uses, so
 * both paths parse the same way.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionFieldMapper : ResponseFieldMapper<NotificationSubscription> {
  override fun map(responseReader: ResponseReader): NotificationSubscription =
      NotificationSubscription.invoke(responseReader)
}

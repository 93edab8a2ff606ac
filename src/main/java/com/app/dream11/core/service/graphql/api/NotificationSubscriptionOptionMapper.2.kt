/*
 * Lets the Apollo response-parsing API build a NotificationSubscriptionOption wherever a
 * ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOptionMapper : ResponseFieldMapper<NotificationSubscriptionOption> {
  /**
   * Reads no fields itself and delegates all field reading to
   * NotificationSubscriptionOption.invoke with the same reader.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
      NotificationSubscriptionOption.invoke(responseReader)
}

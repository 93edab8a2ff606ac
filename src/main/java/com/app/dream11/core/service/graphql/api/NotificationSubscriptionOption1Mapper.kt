/*
 * Lets the Apollo response-parsing API build a NotificationSubscriptionOption1 wherever a
 * ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption1Mapper : ResponseFieldMapper<NotificationSubscriptionOption1> {
  /**
   * Reads no fields itself and delegates all field reading to
   * NotificationSubscriptionOption1.invoke with the same reader.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption1 =
      NotificationSubscriptionOption1.invoke(responseReader)
}

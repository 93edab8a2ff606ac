/*
 * Lets the Apollo response-parsing API build a NotificationSubscriptionOption2 wherever a
 * ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption2Mapper : ResponseFieldMapper<NotificationSubscriptionOption2> {
  /**
   * Reads no fields itself and delegates all field reading to
   * NotificationSubscriptionOption2.invoke with the same reader.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscriptionOption2 =
      NotificationSubscriptionOption2.invoke(responseReader)
}

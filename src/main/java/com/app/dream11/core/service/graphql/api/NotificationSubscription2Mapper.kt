/*
 * Lets the Apollo response-parsing API build a NotificationSubscription2 from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscription2Mapper : ResponseFieldMapper<NotificationSubscription2> {
  /**
   * Reads no fields itself and hands the reader straight to NotificationSubscription2.invoke.
   */
  public override fun map(responseReader: ResponseReader): NotificationSubscription2 =
      NotificationSubscription2.invoke(responseReader)
}

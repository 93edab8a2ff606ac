/*
 * Reads a NotificationSubscription from an Apollo ListItemReader: readObject supplies a
 * ResponseReader for the item's object to MatchNotificationSubscriptionItemReader, and its result
 * is returned.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchNotificationSubscriptionReader :
    (ResponseReader.ListItemReader) -> NotificationSubscription {
  override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscription =
      reader.readObject(MatchNotificationSubscriptionItemReader)
}

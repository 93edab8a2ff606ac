/*
 * Reads one element of a notification subscription option list by passing
 * NotificationSubscriptionOptionReader to readObject and returning its result as a
 * NotificationSubscriptionOption.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionListItemReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.NotificationSubscriptionOption = reader.readObject(NotificationSubscriptionOptionReader)
}

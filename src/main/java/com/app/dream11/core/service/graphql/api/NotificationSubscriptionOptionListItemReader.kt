package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one list element by handing its item reader to SquadFlag-style nested reader; the element
 * is built by NotificationSubscriptionOptionReader.
 */
internal object NotificationSubscriptionOptionListItemReader : Function1<onStateChanged.values, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.NotificationSubscriptionOption = reader.valueOf(NotificationSubscriptionOptionReader)
}

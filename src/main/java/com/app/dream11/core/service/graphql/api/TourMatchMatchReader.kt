/*
 * Builds a PromotionalMatchesQuery.Match from an Apollo ResponseReader, and
 * TourMatchMatchListItemReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourMatchMatchReader : Function1<ResponseReader, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Match = PromotionalMatchesQuery.Match(reader)
}

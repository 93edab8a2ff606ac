/*
 * Builds a PromotionalMatchesQuery.TourMatch from an Apollo ResponseReader, and
 * SiteTourMatchListItemReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteTourMatchReader : Function1<ResponseReader, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(reader)
}

/*
 * Implements Apollo's ResponseFieldMapper for a tour match by passing the reader to the
 * PromotionalMatchesQuery.TourMatch constructor, as SiteTourMatchReader does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(responseReader)
}

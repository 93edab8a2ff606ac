/*
 * Reads one tour match from a list element by passing SiteTourMatchReader to the element reader's
 * readObject and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteTourMatchListItemReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.TourMatch = reader.readObject(SiteTourMatchReader)
}

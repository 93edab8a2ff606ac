/*
 * Reads one match from a list element by passing TourMatchMatchReader to the element reader's
 * readObject and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourMatchMatchListItemReader : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Match = reader.readObject(TourMatchMatchReader)
}

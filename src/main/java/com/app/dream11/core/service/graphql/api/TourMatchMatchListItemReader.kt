package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list element by delegating to TourMatchMatchReader for the object body.
 */
internal object TourMatchMatchListItemReader : Function1<onStateChanged.ListItemReader, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: onStateChanged.ListItemReader): PromotionalMatchesQuery.Match = reader.valueOf(TourMatchMatchReader)
}

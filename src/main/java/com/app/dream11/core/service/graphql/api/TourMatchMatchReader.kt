package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one Match object by passing the reader to its constructor.
 */
internal object TourMatchMatchReader : Function1<onStateChanged, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Match = PromotionalMatchesQuery.Match(reader)
}

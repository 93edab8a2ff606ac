/*
 * Creates a Squad from a ResponseReader by calling Squad.invoke; MatchSquadReader passes this
 * object to valueOf.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadItemReader : (ResponseReader) -> Squad {
  override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}

/*
 * Returns the Squad that valueOf on the onStateChanged.values reader yields when given
 * MatchSquadItemReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import o.onStateChanged

internal object MatchSquadReader : (onStateChanged.values) -> Squad {
  override fun invoke(reader: onStateChanged.values): Squad =
      reader.valueOf(MatchSquadItemReader)
}

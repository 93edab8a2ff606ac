/*
 * Function object that builds a MatchHighlight from a ResponseReader by calling
 * MatchHighlight.invoke, as MatchHighlightFieldMapper does.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : (ResponseReader) -> MatchHighlight {
  override fun invoke(reader: ResponseReader): MatchHighlight = MatchHighlight.invoke(reader)
}

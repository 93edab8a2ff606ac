/*
 * Apollo ResponseFieldMapper for MatchHighlight; map delegates to MatchHighlight.invoke, the same
 * call MatchHighlightReader uses, so both give identically parsed objects.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightFieldMapper : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}

/*
 * Function object that turns a ResponseReader into a Tour by delegating to Tour.invoke and
 * returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchTourReader : (ResponseReader) -> Tour {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}

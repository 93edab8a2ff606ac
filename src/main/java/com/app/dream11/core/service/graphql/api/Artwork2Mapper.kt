/*
 * Lets Apollo map an Artwork2 value: map forwards the ResponseReader to
 * ShmeUpcomingMatchesQuery.Artwork2.invoke and returns the resulting object with no extra
 * handling.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Artwork2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 = 
      ShmeUpcomingMatchesQuery.Artwork2.invoke(responseReader)
}

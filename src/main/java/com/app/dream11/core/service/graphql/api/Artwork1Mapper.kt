/*
 * Lets Apollo map an Artwork1 value: map hands the ResponseReader as is to
 * ShmeUpcomingMatchesQuery.Artwork1.invoke and returns the object it yields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Artwork1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 = 
      ShmeUpcomingMatchesQuery.Artwork1.invoke(responseReader)
}

/*
 * Maps a response reader to Matches through Matches.invoke, exposing that parse as a
 * ResponseFieldMapper instance for code that takes mappers.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchesMapper : ResponseFieldMapper<Matches> {
  override fun map(responseReader: ResponseReader): Matches = Matches.invoke(responseReader)
}

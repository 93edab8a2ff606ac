/*
 * Wraps Squad.invoke in a stateless singleton Function1, so a ResponseReader can be parsed into a
 * Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadReader : Function1<ResponseReader, Squad> {
  override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}

/*
 * Builds a Squad from a ResponseReader for the Apollo response-parsing API.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadMapper : ResponseFieldMapper<Squad> {
  /**
   * Reads no fields itself and hands the reader straight to Squad.invoke.
   */
  public override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
}

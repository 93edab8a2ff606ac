/*
 * Lets Apollo parse a Squad2 through its ResponseFieldMapper interface, with map forwarding the
 * reader unchanged to the companion invoke of Squad2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Squad2CompanionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 =
      ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}

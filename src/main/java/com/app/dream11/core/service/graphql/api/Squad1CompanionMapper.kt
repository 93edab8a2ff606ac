/*
 * Lets Apollo parse a Squad1 through its ResponseFieldMapper interface, with map forwarding the
 * reader unchanged to the companion invoke of Squad1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Squad1CompanionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Squad1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
      ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}

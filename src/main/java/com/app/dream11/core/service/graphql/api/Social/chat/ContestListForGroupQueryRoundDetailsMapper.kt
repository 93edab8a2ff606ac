/*
 * Parses RoundDetails from a response reader by delegating to RoundDetails.invoke, wrapped in the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryRoundDetailsMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails>
    {
  override
  fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}

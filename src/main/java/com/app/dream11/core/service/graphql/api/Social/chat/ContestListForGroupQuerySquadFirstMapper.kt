/*
 * Parses SquadFirst from a response reader by delegating to SquadFirst.invoke, wrapped in the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQuerySquadFirstMapper :
    ResponseFieldMapper<ContestListForGroupQuery.SquadFirst> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}

/*
 * Parses SquadSecond from a response reader by delegating to SquadSecond.invoke, wrapped in the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQuerySquadSecondMapper :
    ResponseFieldMapper<ContestListForGroupQuery.SquadSecond> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}

/*
 * Function object that reads a SquadFirst of MatchListForGroupQuery by passing the reader
 * unchanged to SquadFirst.invoke; it keeps no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.SquadFirst
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFirstReader : Function1<ResponseReader, SquadFirst> {
  public override fun invoke(reader: ResponseReader): SquadFirst = SquadFirst.invoke(reader)
}

/*
 * Callback form of SquadFirst.invoke that turns a response reader into a SquadFirst object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQuerySquadFirstReader : Function1<ResponseReader,
    ContestListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(reader)
}

/*
 * Callback form of SquadSecond.invoke that turns a response reader into a SquadSecond object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQuerySquadSecondReader : Function1<ResponseReader,
    ContestListForGroupQuery.SquadSecond> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(reader)
}

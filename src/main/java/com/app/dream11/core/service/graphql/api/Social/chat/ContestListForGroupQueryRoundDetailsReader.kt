/*
 * Callback form of RoundDetails.invoke that turns a response reader into a RoundDetails object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryRoundDetailsReader : Function1<ResponseReader,
    ContestListForGroupQuery.RoundDetails> {
  override
  fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(reader)
}

/*
 * Maps a response to a MatchListForGroupQuery RoundDetails by passing the reader unchanged to
 * RoundDetails.invoke; RoundDetailsReader offers the same step as a function object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundDetailsMapper : ResponseFieldMapper<RoundDetails> {
  public override fun map(responseReader: ResponseReader): RoundDetails = RoundDetails.invoke(responseReader)
}

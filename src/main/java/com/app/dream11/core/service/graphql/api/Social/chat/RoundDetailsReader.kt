/*
 * Function object that reads RoundDetails by delegating to RoundDetails.invoke, mirroring
 * RoundDetailsMapper.map without needing an instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails
import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsReader : Function1<ResponseReader, RoundDetails> {
  public override fun invoke(reader: ResponseReader): RoundDetails = RoundDetails.invoke(reader)
}

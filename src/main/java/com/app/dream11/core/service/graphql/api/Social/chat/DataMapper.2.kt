/*
 * Maps a response to MatchListForGroupQuery Data by passing the reader unchanged to Data.invoke;
 * it keeps no state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Data
import o.ResponseMapper
import o.ResponseReader

class DataMapper : ResponseMapper<Data> {
  public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}

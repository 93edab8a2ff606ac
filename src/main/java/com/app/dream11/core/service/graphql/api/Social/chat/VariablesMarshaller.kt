/*
 * Serializes the four variables of a DynamicContestChatCardQuery into Apollo's input writer under
 * fixed field names.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's variables.
class VariablesMarshaller(
  private val query: DynamicContestChatCardQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId goes through writeCustom with CustomType.ID, so it is encoded as the GraphQL ID
    // custom scalar instead of a plain string or int.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}

/*
 * Writes the query's variables into an input field writer: channelUrl, roundId, limit and page are
 * written on every call, while the four boolean flags are written only when defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestListForGroupQueryVariablesMarshaller(
  private val query: ContestListForGroupQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("channelUrl", query.channelUrl)
    writer.writeInt("roundId", query.roundId)
    writer.writeInt("limit", query.limit)
    writer.writeInt("page", query.page)
    // Optional inputs are only sent when they were explicitly defined
    if (query.isJoined.defined) {
      // A flag that was never set is left out of the variables altogether rather than being sent
      // as false.
      writer.writeBoolean("isJoined", query.isJoined.value)
    }
    if (query.isLoggedIn.defined) {
      writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
    }
    if (query.isNetworkInContestNeeded.defined) {
      writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
    }
    if (query.isInvitationInfoNeeded.defined) {
      writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
    }
  }
}

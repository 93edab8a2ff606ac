/*
 * Writes a MatchListForGroupQuery's variables into an InputFieldWriter for the request body.
 * channelUrl, limit and page are always written, while each of the four boolean flags is written
 * only when its input wrapper is defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import o.InputFieldMarshaller
import o.InputFieldWriter

class VariablesMarshaller (
	private val query : MatchListForGroupQuery
): InputFieldMarshaller {
	@Throws(IOException::class)
	override fun marshal(writer: InputFieldWriter) {
		writer.writeValue("channelUrl", query.channelUrl)
		writer.writeValue("limit", query.limit)
		writer.writeValue("page", query.page)

		// An undefined flag is left out of the variables entirely, while a defined flag holding
		// null is written as an explicit null.
		if (query.isJoined.defined) {
			writer.writeBoolean("isJoined", query.isJoined.value as Boolean?)
		}

		if (query.isLoggedIn.defined) {
			writer.writeBoolean("isLoggedIn", query.isLoggedIn.value as Boolean?)
		}

		if (query.isNetworkInContestNeeded.defined) {
			writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value as Boolean?)
		}

		if (query.isInvitationInfoNeeded.defined) {
			writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value as Boolean?)
		}
	}
}

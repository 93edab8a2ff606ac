/*
 * Reduces a DMChatCardDataQuery response to its data payload, discarding any errors and yielding
 * null without data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery

public object NonUiContext17 : Function1<Response<DMChatCardDataQuery.Data>,
    DMChatCardDataQuery.Data?> {
  override fun invoke(it: Response<DMChatCardDataQuery.Data>): DMChatCardDataQuery.Data? = it.data
}

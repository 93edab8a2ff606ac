/*
 * Unwraps a MessageRequestCountQuery response to its data payload, discarding the errors list and
 * giving null when no data arrived.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery

public object NonUiContext21 : Function1<Response<MessageRequestCountQuery.Data>,
    MessageRequestCountQuery.Data?> {
  override fun invoke(it: Response<MessageRequestCountQuery.Data>):
      MessageRequestCountQuery.Data? = it.data
}

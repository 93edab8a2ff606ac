/*
 * Reduces an IsUserBannedFromChatQuery response to its data payload, so only data moves on, and it
 * is null when absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery

public object NonUiContext32 : Function1<Response<IsUserBannedFromChatQuery.Data>,
    IsUserBannedFromChatQuery.Data?> {
  override fun invoke(it: Response<IsUserBannedFromChatQuery.Data>):
      IsUserBannedFromChatQuery.Data? = it.data
}

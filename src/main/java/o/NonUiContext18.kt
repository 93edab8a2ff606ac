/*
 * Unwraps a DynamicContestChatCardQuery response to its data payload; the errors list is not
 * passed on, and missing data becomes null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery

public object NonUiContext18 : Function1<Response<DynamicContestChatCardQuery.Data>,
    DynamicContestChatCardQuery.Data?> {
  override fun invoke(it: Response<DynamicContestChatCardQuery.Data>):
      DynamicContestChatCardQuery.Data? = it.data
}

/*
 * Reduces a GetMappedChatOfContestQuery response to its data payload; any errors are dropped here,
 * and absent data comes out as null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery

public object NonUiContext20 : Function1<Response<GetMappedChatOfContestQuery.Data>,
    GetMappedChatOfContestQuery.Data?> {
  override fun invoke(it: Response<GetMappedChatOfContestQuery.Data>):
      GetMappedChatOfContestQuery.Data? = it.data
}

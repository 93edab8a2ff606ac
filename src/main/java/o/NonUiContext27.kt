/*
 * Unwraps a FetchUnreadCountOfAGroupQuery response to its data payload, so callers get only the
 * data, which is null when nothing came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery

public object NonUiContext27 : Function1<Response<FetchUnreadCountOfAGroupQuery.Data>,
    FetchUnreadCountOfAGroupQuery.Data?> {
  override fun invoke(it: Response<FetchUnreadCountOfAGroupQuery.Data>):
      FetchUnreadCountOfAGroupQuery.Data? = it.data
}

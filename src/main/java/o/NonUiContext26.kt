/*
 * Reduces a GetSearchQuery response to its data payload, or null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery

public object NonUiContext26 : Function1<Response<GetSearchQuery.Data>, GetSearchQuery.Data?> {
  override fun invoke(it: Response<GetSearchQuery.Data>): GetSearchQuery.Data? = it.data
}

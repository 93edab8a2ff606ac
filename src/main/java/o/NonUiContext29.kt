/*
 * Unwraps a GetUserStatusQuery response to its data payload, dropping errors and returning null
 * without data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery

public object NonUiContext29 : Function1<Response<GetUserStatusQuery.Data>, GetUserStatusQuery.Data?>
    {
  override fun invoke(it: Response<GetUserStatusQuery.Data>): GetUserStatusQuery.Data? = it.data
}

/*
 * Pulls the acceptMessageRequestV2 flag out of an AcceptMessageRequestMutation response, yielding
 * null when the response carries no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation

public object NonUiContext1 : Function1<Response<AcceptMessageRequestMutation.Data>, Boolean?> {
  override fun invoke(it: Response<AcceptMessageRequestMutation.Data>): Boolean? =
      it.data?.acceptMessageRequestV2
}

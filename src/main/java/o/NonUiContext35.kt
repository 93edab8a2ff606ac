/*
 * Unwraps a RemoveAdminFromGroupMutation response to its typed data payload, so callers see only
 * the data, which is null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation

public object NonUiContext35 : Function1<Response<RemoveAdminFromGroupMutation.Data>,
    RemoveAdminFromGroupMutation.Data?> {
  override fun invoke(it: Response<RemoveAdminFromGroupMutation.Data>):
      RemoveAdminFromGroupMutation.Data? = it.data
}

/*
 * Reduces an UpdateUserStatusMutation response to its data payload, discarding any errors and
 * yielding null when the response carries no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation

public object NonUiContext38 : Function1<Response<UpdateUserStatusMutation.Data>,
    UpdateUserStatusMutation.Data?> {
  override fun invoke(it: Response<UpdateUserStatusMutation.Data>): UpdateUserStatusMutation.Data? =
      it.data
}

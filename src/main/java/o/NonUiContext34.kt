/*
 * Reduces a MakeGroupAdminMutation response to its data payload, discarding the errors list and
 * returning null when no data came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation

public object NonUiContext34 : Function1<Response<MakeGroupAdminMutation.Data>,
    MakeGroupAdminMutation.Data?> {
  override fun invoke(it: Response<MakeGroupAdminMutation.Data>): MakeGroupAdminMutation.Data? =
      it.data
}

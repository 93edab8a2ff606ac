/*
 * Reduces a ReactionUserDetailsQuery response to its data payload, dropping any errors and giving
 * null when no data arrived.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery

public object NonUiContext13 : Function1<Response<ReactionUserDetailsQuery.Data>,
    ReactionUserDetailsQuery.Data?> {
  override fun invoke(it: Response<ReactionUserDetailsQuery.Data>): ReactionUserDetailsQuery.Data? =
      it.data
}

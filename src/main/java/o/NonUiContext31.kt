/*
 * Unwraps an InviteToContestMutation response to its data payload, discarding any errors and
 * giving null when no data arrived.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation

public object NonUiContext31 : Function1<Response<InviteToContestMutation.Data>,
    InviteToContestMutation.Data?> {
  override fun invoke(it: Response<InviteToContestMutation.Data>):
      InviteToContestMutation.Data? = it.data
}

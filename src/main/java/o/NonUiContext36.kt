/*
 * Reduces an UnblockAndFollowMutation response to its data payload; any errors are not kept, and
 * missing data comes out as null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

public object NonUiContext36 : Function1<Response<UnblockAndFollowMutation.Data>,
    UnblockAndFollowMutation.Data?> {
  override fun invoke(it: Response<UnblockAndFollowMutation.Data>):
      UnblockAndFollowMutation.Data? = it.data
}

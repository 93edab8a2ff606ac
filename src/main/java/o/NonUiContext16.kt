/*
 * Unwraps a ChannelAndConnectionInfoQuery response to its typed data payload, so callers see only
 * the data, which is null when absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery

public object NonUiContext16 : Function1<Response<ChannelAndConnectionInfoQuery.Data>,
    ChannelAndConnectionInfoQuery.Data?> {
  override fun invoke(it: Response<ChannelAndConnectionInfoQuery.Data>):
      ChannelAndConnectionInfoQuery.Data? = it.data
}

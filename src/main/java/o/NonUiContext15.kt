/*
 * Reduces a ChannelCardDataQuery response to its data payload; errors on the response are dropped
 * and missing data gives null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery

public object NonUiContext15 : Function1<Response<ChannelCardDataQuery.Data>,
    ChannelCardDataQuery.Data?> {
  override fun invoke(it: Response<ChannelCardDataQuery.Data>): ChannelCardDataQuery.Data? = it.data
}

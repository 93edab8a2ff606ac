/*
 * Reduces a DynamicTeamShareChatCardQuery response to just its data payload, which is null when
 * the server sent no data back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery

public object NonUiContext19 : Function1<Response<DynamicTeamShareChatCardQuery.Data>,
    DynamicTeamShareChatCardQuery.Data?> {
  override fun invoke(it: Response<DynamicTeamShareChatCardQuery.Data>):
      DynamicTeamShareChatCardQuery.Data? = it.data
}

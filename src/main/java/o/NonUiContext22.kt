/*
 * Reduces a GetOpponentInformationForChatWindowQuery response to its typed data payload, so
 * downstream code sees only the data, which is null when the response carries none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

public object NonUiContext22 : Function1<Response<GetOpponentInformationForChatWindowQuery.Data>,
    GetOpponentInformationForChatWindowQuery.Data?> {
  override fun invoke(it: Response<GetOpponentInformationForChatWindowQuery.Data>):
      GetOpponentInformationForChatWindowQuery.Data? = it.data
}

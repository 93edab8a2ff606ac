/*
 * Unwraps a BlockMutation response to its data payload, or null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

public object NonUiContext2 : Function1<Response<BlockMutation.Data>, BlockMutation.Data?> {
  override fun invoke(it: Response<BlockMutation.Data>): BlockMutation.Data? = it.data
}

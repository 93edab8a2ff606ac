/*
 * Unwraps a BlockListQuery response to its data payload, or null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery

public object NonUiContext14 : Function1<Response<BlockListQuery.Data>, BlockListQuery.Data?> {
  override fun invoke(it: Response<BlockListQuery.Data>): BlockListQuery.Data? = it.data
}

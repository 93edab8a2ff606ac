/*
 * Unwraps a GlRanksQuery response to its data payload, or null when none came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery

public object NonUiContext12 : Function1<Response<GlRanksQuery.Data>, GlRanksQuery.Data?> {
  override fun invoke(it: Response<GlRanksQuery.Data>): GlRanksQuery.Data? = it.data
}

/*
 * Unwraps a FetchUserLangQuery response to its data payload, dropping errors and giving null
 * without data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

public object NonUiContext23 : Function1<Response<FetchUserLangQuery.Data>,
    FetchUserLangQuery.Data?> {
  override fun invoke(it: Response<FetchUserLangQuery.Data>): FetchUserLangQuery.Data? = it.data
}

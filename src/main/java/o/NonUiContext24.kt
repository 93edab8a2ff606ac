/*
 * Reduces a ProfileLiteQuery response to its data payload, or null when none came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery

public object NonUiContext24 : Function1<Response<ProfileLiteQuery.Data>, ProfileLiteQuery.Data?> {
  override fun invoke(it: Response<ProfileLiteQuery.Data>): ProfileLiteQuery.Data? = it.data
}

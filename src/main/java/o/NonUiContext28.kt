/*
 * Reduces a UserPropertiesQuery response to its data payload, discarding any errors and yielding
 * null when data is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery

public object NonUiContext28 : Function1<Response<UserPropertiesQuery.Data>,
    UserPropertiesQuery.Data?> {
  override fun invoke(it: Response<UserPropertiesQuery.Data>): UserPropertiesQuery.Data? = it.data
}

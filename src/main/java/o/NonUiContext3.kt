/*
 * Reduces a CanCreateRecurringContestsQuery response to its data payload; the errors list is not
 * passed on, and a response without data gives null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery

public object NonUiContext3 : Function1<Response<CanCreateRecurringContestsQuery.Data>,
    CanCreateRecurringContestsQuery.Data?> {
  override fun invoke(it: Response<CanCreateRecurringContestsQuery.Data>):
      CanCreateRecurringContestsQuery.Data? = it.data
}

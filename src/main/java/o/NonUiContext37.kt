/*
 * Unwraps an UnblockMutation response to its data payload, dropping errors and giving null without
 * data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

public object NonUiContext37 : Function1<Response<UnblockMutation.Data>, UnblockMutation.Data?> {
  override fun invoke(it: Response<UnblockMutation.Data>): UnblockMutation.Data? = it.data
}

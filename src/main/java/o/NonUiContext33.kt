/*
 * Unwraps a LogoutFromAllDevicesMutation response to its data payload; errors are dropped, and a
 * response without data yields null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation

public object NonUiContext33 : Function1<Response<LogoutFromAllDevicesMutation.Data>,
    LogoutFromAllDevicesMutation.Data?> {
  override fun invoke(it: Response<LogoutFromAllDevicesMutation.Data>):
      LogoutFromAllDevicesMutation.Data? = it.data
}

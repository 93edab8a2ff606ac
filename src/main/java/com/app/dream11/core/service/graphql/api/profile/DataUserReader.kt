/*
 * Builds a User by passing the response reader straight to the User companion's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataUserReader : Function1<ResponseReader, MiniProfileQuery.User> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.Companion.invoke(reader)
}

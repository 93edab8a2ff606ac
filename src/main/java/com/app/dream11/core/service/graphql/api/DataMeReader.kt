/*
 * Function1 singleton that builds AccountQuery.Me from a ResponseReader through Me's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataMeReader : Function1<ResponseReader, AccountQuery.Me> {
  public override operator fun invoke(reader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(reader)
}

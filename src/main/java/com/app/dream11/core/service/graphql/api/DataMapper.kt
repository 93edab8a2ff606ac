/*
 * ResponseFieldMapper for AccountQuery.Data; map hands the ResponseReader to Data's companion
 * invoke and returns the object it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root mapper: the whole query result starts from AccountQuery.Data.
 */
internal class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}

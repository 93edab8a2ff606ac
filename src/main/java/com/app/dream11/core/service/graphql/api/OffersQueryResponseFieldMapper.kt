package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Entry point for parsing the whole OffersQuery result; reading is delegated to
 * OffersQuery.Data.invoke.
 */
class OffersQueryResponseFieldMapper : ResponseFieldMapper<OffersQuery.Data> {
  public override fun map(responseReader: ResponseReader): OffersQuery.Data = OffersQuery.Data.invoke(responseReader)
}

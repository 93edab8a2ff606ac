package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a Company response object by delegating to OffersQuery.Company.invoke.
 */
class CompanyMapper : ResponseFieldMapper<OffersQuery.Company> {
  override fun map(responseReader: ResponseReader): OffersQuery.Company =
      OffersQuery.Company.invoke(responseReader)
}

/*
 * Maps a response reader to an OffersQuery.Company through the ResponseFieldMapper interface,
 * leaving all parsing to Company.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CompanyMapper : ResponseFieldMapper<OffersQuery.Company> {
  override fun map(responseReader: ResponseReader): OffersQuery.Company =
      OffersQuery.Company.invoke(responseReader)
}

/*
 * Exposes OffersQuery.Data1 parsing as a ResponseFieldMapper, passing the reader straight to
 * Data1.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1Mapper : ResponseFieldMapper<OffersQuery.Data1> {
  override fun map(responseReader: ResponseReader): OffersQuery.Data1 =
      OffersQuery.Data1.invoke(responseReader)
}

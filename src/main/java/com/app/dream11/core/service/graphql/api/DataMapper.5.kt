/*
 * Maps a response reader to the top-level OffersQuery.Data by delegating to Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class DataMapper : ResponseFieldMapper<OffersQuery.Data> {
  override fun map(responseReader: ResponseReader): OffersQuery.Data =
      OffersQuery.Data.invoke(responseReader)
}

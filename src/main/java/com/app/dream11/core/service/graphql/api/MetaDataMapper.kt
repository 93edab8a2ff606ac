package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a MetaData response object by delegating to OffersQuery.MetaData.invoke.
 */
class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
  override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData.invoke(responseReader)
}

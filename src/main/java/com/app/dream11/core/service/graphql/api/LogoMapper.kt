package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a Logo response object by delegating to OffersQuery.Logo.invoke.
 */
class LogoMapper : ResponseFieldMapper<OffersQuery.Logo> {
  override fun map(responseReader: ResponseReader): OffersQuery.Logo =
      OffersQuery.Logo.invoke(responseReader)
}

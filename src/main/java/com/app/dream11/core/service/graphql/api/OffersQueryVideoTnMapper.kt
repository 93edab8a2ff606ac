package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to OffersQuery.VideoTn.invoke so all reading rules stay in one place.
 */
class OffersQueryVideoTnMapper : ResponseFieldMapper<OffersQuery.VideoTn> {
  public override fun map(responseReader: ResponseReader): OffersQuery.VideoTn = OffersQuery.VideoTn.invoke(responseReader)
}

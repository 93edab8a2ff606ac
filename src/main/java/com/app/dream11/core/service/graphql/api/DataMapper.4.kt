package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry point for the query's root Data, parsed entirely by Data.invoke.
 */
class DataMapper : ResponseMapper<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data = MyMatchesCarouselQuery.Data.invoke(responseReader)
}

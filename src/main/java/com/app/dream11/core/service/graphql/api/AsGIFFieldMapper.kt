/*
 * Lets Apollo map a response into OffersQuery.AsGIF by passing the reader directly to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsGIFFieldMapper : ResponseFieldMapper<OffersQuery.AsGIF> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(responseReader)
}

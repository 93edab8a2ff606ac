/*
 * Lets Apollo map a response into OffersQuery.AsVideo by passing the reader directly to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsVideoFieldMapper : ResponseFieldMapper<OffersQuery.AsVideo> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(responseReader)
}

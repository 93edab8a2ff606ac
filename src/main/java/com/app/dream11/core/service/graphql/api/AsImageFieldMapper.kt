/*
 * Lets Apollo map a response into OffersQuery.AsImage by passing the reader directly to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsImageFieldMapper : ResponseFieldMapper<OffersQuery.AsImage> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsImage = OffersQuery.AsImage.invoke(responseReader)
}

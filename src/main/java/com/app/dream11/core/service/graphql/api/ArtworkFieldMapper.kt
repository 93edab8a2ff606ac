/*
 * Lets Apollo map a response into OffersQuery.Artwork by passing the reader straight to that
 * type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkFieldMapper : ResponseFieldMapper<OffersQuery.Artwork> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork =
      OffersQuery.Artwork.invoke(responseReader)
}

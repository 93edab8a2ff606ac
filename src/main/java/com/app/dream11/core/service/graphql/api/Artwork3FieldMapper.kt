/*
 * Lets Apollo map a response into OffersQuery.Artwork3 by passing the reader straight to that
 * type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artwork3FieldMapper : ResponseFieldMapper<OffersQuery.Artwork3> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork3 =
      OffersQuery.Artwork3.invoke(responseReader)
}

/*
 * Lets Apollo map a response into OffersQuery.Artwork2 by passing the reader straight to that
 * type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artwork2FieldMapper : ResponseFieldMapper<OffersQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork2 =
      OffersQuery.Artwork2.invoke(responseReader)
}

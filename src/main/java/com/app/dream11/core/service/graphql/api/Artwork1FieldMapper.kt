/*
 * Lets Apollo map a response into OffersQuery.Artwork1 by passing the reader straight to that
 * type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artwork1FieldMapper : ResponseFieldMapper<OffersQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork1 =
      OffersQuery.Artwork1.invoke(responseReader)
}

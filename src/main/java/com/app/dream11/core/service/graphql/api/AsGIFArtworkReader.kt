/*
 * Reads one list element as an object, passing its fields to AsGIFArtworkNestedReader to build an
 * Artwork2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsGIFArtworkReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork2> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork2 =
      reader.readObject(AsGIFArtworkNestedReader)
}

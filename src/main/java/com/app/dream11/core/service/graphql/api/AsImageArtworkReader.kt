/*
 * Reads one list element as an object, passing its fields to AsImageArtworkNestedReader to build
 * an Artwork1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsImageArtworkReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork1> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork1 =
      reader.readObject(AsImageArtworkNestedReader)
}

/*
 * Reads one list element as an object, passing its fields to BannerDataNestedReader to build a
 * Data1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerDataReader : Function1<ResponseReader.ListItemReader, OffersQuery.Data1> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Data1 =
      reader.readObject(BannerDataNestedReader)
}

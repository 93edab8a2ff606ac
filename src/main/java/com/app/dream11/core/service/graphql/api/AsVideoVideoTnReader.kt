/*
 * Reads one list element as an object, passing its fields to AsVideoVideoTnNestedReader to build a
 * VideoTn.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsVideoVideoTnReader : Function1<ResponseReader.ListItemReader, OffersQuery.VideoTn> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.VideoTn =
      reader.readObject(AsVideoVideoTnNestedReader)
}

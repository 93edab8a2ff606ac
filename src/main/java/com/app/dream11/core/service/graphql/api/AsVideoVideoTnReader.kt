package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsVideoVideoTnReader : Function1<onStateChanged.ListItemReader, OffersQuery.VideoTn> {
  /**
   * Unwraps one list element as a nested object and builds a VideoTn from it.
   */
  override fun invoke(reader: onStateChanged.ListItemReader): OffersQuery.VideoTn =
      reader.valueOf(AsVideoVideoTnNestedReader)
}

package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object AsVideoVideoTnReader : Function1<onStateChanged.values, OffersQuery.VideoTn> {
  /**
   * Unwraps one list element as a nested object and builds a VideoTn from it.
   */
  override fun invoke(reader: onStateChanged.values): OffersQuery.VideoTn =
      reader.valueOf(AsVideoVideoTnNestedReader)
}

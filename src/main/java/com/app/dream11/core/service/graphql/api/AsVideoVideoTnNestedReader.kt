package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object AsVideoVideoTnNestedReader : Function1<onStateChanged, OffersQuery.VideoTn> {
  /**
   * Builds one VideoTn from a reader already positioned on the nested object.
   */
  override fun invoke(reader: onStateChanged): OffersQuery.VideoTn = OffersQuery.VideoTn.invoke(reader)
}

/*
 * Reader function that builds one OffersQuery.VideoTn by handing the reader to VideoTn.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsVideoVideoTnNestedReader : Function1<ResponseReader, OffersQuery.VideoTn> {
  override fun invoke(reader: ResponseReader): OffersQuery.VideoTn = OffersQuery.VideoTn.invoke(reader)
}

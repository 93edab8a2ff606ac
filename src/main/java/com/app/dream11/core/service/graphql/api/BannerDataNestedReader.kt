/*
 * Reader function that builds one OffersQuery.Data1 by handing the reader to Data1.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerDataNestedReader : Function1<ResponseReader, OffersQuery.Data1> {
  override fun invoke(reader: ResponseReader): OffersQuery.Data1 = OffersQuery.Data1.invoke(reader)
}

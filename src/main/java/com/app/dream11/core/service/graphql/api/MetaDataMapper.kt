/*
 * Wraps OffersQuery.MetaData parsing in the ResponseFieldMapper interface; map forwards the reader
 * to MetaData.invoke without further work.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
  override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData.invoke(responseReader)
}

/*
 * Reads a MetaData object from the current response position by delegating to
 * OffersQuery.MetaData.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Data1MetaDataReader : ((ResponseReader) -> OffersQuery.MetaData) {
  override fun invoke(reader: ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData.invoke(reader)
}

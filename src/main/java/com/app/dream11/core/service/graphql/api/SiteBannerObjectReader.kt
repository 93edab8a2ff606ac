/*
 * Reads one list element as a Banner by passing SiteBannerReader to the list item reader's
 * readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteBannerObjectReader : ((ResponseReader.ListItemReader) -> OffersQuery.Banner) {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Banner =
      reader.readObject(SiteBannerReader)
}

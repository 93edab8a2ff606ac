/*
 * Reads the AsBannerNewHome variant of the current response object by delegating to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetaDataAsBannerNewHomeReader : ((ResponseReader) -> OffersQuery.AsBannerNewHome) {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerNewHome =
      OffersQuery.AsBannerNewHome.invoke(reader)
}

/*
 * Reads the AsBannerSideNav variant of the current response object by delegating to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetaDataAsBannerSideNavReader : ((ResponseReader) -> OffersQuery.AsBannerSideNav) {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads the AsBannerSideNav variant of MetaData from the current reader position.
 */
internal object MetaDataAsBannerSideNavReader : ((ResponseReader) -> OffersQuery.AsBannerSideNav) {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}

/*
 * Builds a Banner from the current response object by delegating to OffersQuery.Banner.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteBannerReader : ((ResponseReader) -> OffersQuery.Banner) {
  override fun invoke(reader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(reader)
}

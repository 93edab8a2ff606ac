/*
 * Lets Apollo map a response into OffersQuery.Banner by passing the reader directly to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BannerFieldMapper : ResponseFieldMapper<OffersQuery.Banner> {
  override fun map(responseReader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(responseReader)
}

/*
 * Lets Apollo map a response into OffersQuery.AsBannerSideNav by handing the reader unchanged to
 * that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsBannerSideNavFieldMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}

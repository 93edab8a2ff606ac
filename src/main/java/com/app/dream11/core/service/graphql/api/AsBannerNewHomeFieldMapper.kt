/*
 * Lets Apollo map a response into OffersQuery.AsBannerNewHome by handing the reader unchanged to
 * that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsBannerNewHomeFieldMapper : ResponseFieldMapper<OffersQuery.AsBannerNewHome> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerNewHome =
      OffersQuery.AsBannerNewHome.invoke(responseReader)
}

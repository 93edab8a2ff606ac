/*
 * Writes each OffersQuery.PromotionFeedBanner of a list as one object item, using that banner's
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object OffersQuerySitePromotionBannersWriter : (List<OffersQuery.PromotionFeedBanner>?, ListItemWriter) -> kotlin.Unit  {
  public override fun invoke(value: List<OffersQuery.PromotionFeedBanner>?, listItemWriter: ListItemWriter) {
    // A null list writes no items at all.
    value?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

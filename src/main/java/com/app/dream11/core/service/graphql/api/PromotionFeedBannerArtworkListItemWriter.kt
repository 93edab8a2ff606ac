/*
 * Serializes a list of Artwork3 items, writing each as a nested object through its own marshaller;
 * a null or empty list produces no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionFeedBannerArtworkListItemWriter :
    ((List<OffersQuery.Artwork3>?, ResponseWriter.ListItemWriter) -> Unit) {

  override fun invoke(list: List<OffersQuery.Artwork3>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { obj -> listItemWriter.writeObject(obj.marshaller()) }
  }
}

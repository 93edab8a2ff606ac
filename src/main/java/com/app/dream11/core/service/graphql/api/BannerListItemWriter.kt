/*
 * Writes each Data1 in the list as a nested object through that item's marshaller; a null or empty
 * list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BannerListItemWriter :
    ((List<OffersQuery.Data1>?, ResponseWriter.ListItemWriter) -> Unit) {

  override fun invoke(list: List<OffersQuery.Data1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { obj -> listItemWriter.writeObject(obj.marshaller()) }
  }
}

/*
 * Serializes a list of Logo items by handing each item's marshaller to the list item writer; a
 * null or empty list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CompanyLogoListItemWriter :
    ((List<OffersQuery.Logo>?, ResponseWriter.ListItemWriter) -> Unit) {

  override fun invoke(list: List<OffersQuery.Logo>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { obj -> listItemWriter.writeObject(obj.marshaller()) }
  }
}

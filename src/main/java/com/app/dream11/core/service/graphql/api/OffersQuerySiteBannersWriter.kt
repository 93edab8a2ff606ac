/*
 * Writes each OffersQuery.Banner of a list as one object item, using that banner's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object OffersQuerySiteBannersWriter : (List<OffersQuery.Banner>?, ListItemWriter) -> kotlin.Unit  {
  public override fun invoke(value: List<OffersQuery.Banner>?, listItemWriter: ListItemWriter) {
    // A null list writes no items at all.
    value?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

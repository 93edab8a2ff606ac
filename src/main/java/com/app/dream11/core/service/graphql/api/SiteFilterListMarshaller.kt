/*
 * Writes a nullable list of Filter items into a response list, one nested object per item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteFilterListMarshaller : Function2<List<Filter>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Filter>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // If the list is null, nothing is written, and each Filter is written by its own marshaller in
    // list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

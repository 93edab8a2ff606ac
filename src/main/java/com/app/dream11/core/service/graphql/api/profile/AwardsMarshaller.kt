/*
 * Writes each edge as one object list item using that edge's own marshaller, in list order, and
 * writes nothing when the list is null.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardsMarshaller : Function2<List<MiniProfileQuery.Edge>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(edges: List<MiniProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    edges?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

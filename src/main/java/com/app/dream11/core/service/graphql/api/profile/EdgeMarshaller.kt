/*
 * Writes each image as one object list item using that image's own marshaller, in list order, and
 * writes nothing when the list is null.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeMarshaller : Function2<List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(images: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    images?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

/*
 * Writes the query's variables: slug is written unconditionally, while startTime and showJoinCount
 * are written only when their wrappers are defined.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CompareDate
import o.InputFieldMarshaller
import o.InputFieldWriter

class VariablesMarshaller(
  private val query: MyMatchesCarouselQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // A defined but null startTime still writes the key, with a null marshaller from the safe
    // call.
    if (query.startTime.defined) {
      writer.writeObject("startTime", (query.startTime.value as CompareDate?)?.marshaller())
    }
    if (query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}

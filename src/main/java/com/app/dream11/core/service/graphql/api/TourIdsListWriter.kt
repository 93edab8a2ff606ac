/*
 * Writes a list of tour ids as Apollo input, with one writeInt call for each id.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class TourIdsListWriter(private val list: List<Int>) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    // Ids are written in list order, and an empty list writes no items.
    this.list.forEach { value ->  listItemWriter.writeInt(value) }
  }
}

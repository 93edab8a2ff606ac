/*
 * Writes a list's strings to a ListItemWriter in list order, as a Function2 returning Unit.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TokenisationKnowMoreDetailsMarshaller1 :
    Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null or empty list writes no items, so the writer is left untouched.
    list?.forEach { item ->
      listItemWriter.writeString(item)
    }
  }
}

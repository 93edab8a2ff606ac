package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

// Reads each list item as a nested Squad object.
internal object EdgeSquadsReader : Function1<ListItemReader, Squad> {
  /**
   * Each list item is opened as an object before Squad.invoke parses its fields.
   */
  override fun invoke(reader: ListItemReader): Squad = reader.readObject<Squad> {
     Squad.invoke(it)
  }
}

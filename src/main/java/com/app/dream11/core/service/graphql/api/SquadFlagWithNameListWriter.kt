/*
 * Writes each FlagWithName through its own marshaller, keeping list order; a null list is skipped
 * and writes nothing, like an empty one.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { _item ->
      listItemWriter.writeObject(_item.marshaller())
    }
  }
}

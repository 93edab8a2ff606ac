package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through FlagWithName.invoke.
internal object SquadFlagWithNameObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.FlagWithName> {
  /**
   * Wraps each list element in readObject so FlagWithName.invoke sees that element's own
   * fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName =
      reader.readObject<MyMatchesCarouselQuery.FlagWithName> { MyMatchesCarouselQuery.FlagWithName(it) }
}

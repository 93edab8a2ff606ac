package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through Flag.invoke.
internal object SquadFlagObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {
  /**
   * Every list item is read as a nested object, never as a scalar value.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag =
      reader.readObject<MyMatchesCarouselQuery.Flag> { MyMatchesCarouselQuery.Flag(it) }
}

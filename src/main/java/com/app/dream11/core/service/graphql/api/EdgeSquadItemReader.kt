/*
 * Reads one element of a Squad list: readObject opens the element as a nested object, and
 * EdgeSquadReader parses it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadItemReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Squad =
      reader.readObject<MyMatchesCarouselQuery.Squad> { reader ->
      EdgeSquadReader(reader)
  }
}

/*
 * Reads one element of the matches edge list: readObject opens the nested object, and
 * MatchesEdgeReader builds the Edge.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgeItemReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Edge =
      reader.readObject<MyMatchesCarouselQuery.Edge> { reader ->
      MatchesEdgeReader(reader)
  }
}

/*
 * Turns one element of a MyMatchesCarouselBG list into an object by pairing readObject with the
 * shared field reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through SiteMyMatchesCarouselBGReader.
internal object SiteMyMatchesCarouselBGObjectReader : Function1<ResponseReader.ListItemReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  /**
   * readObject scopes the reader to this element before SiteMyMatchesCarouselBGReader runs.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      reader.readObject<MyMatchesCarouselQuery.MyMatchesCarouselBG>(SiteMyMatchesCarouselBGReader)
}

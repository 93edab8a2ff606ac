/*
 * Reads one SharedBanner per list item by passing TourSharedBannerReader to readObject and casting
 * the result; a null result would make the cast throw.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.SharedBanner
import com.apollographql.apollo.api.internal.ResponseReader

internal object TourSharedBannerValueReader : Function1<ResponseReader.ListItemReader, SharedBanner> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedBanner = reader.readObject(TourSharedBannerReader) as SharedBanner
}

/*
 * Builds one ContestShareQuery SharedBanner from a ResponseReader; TourSharedBannerValueReader
 * hands it to readObject per list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.SharedBanner
import com.apollographql.apollo.api.internal.ResponseReader

internal object TourSharedBannerReader : Function1<ResponseReader, SharedBanner> {
  override fun invoke(reader: ResponseReader): SharedBanner = SharedBanner.invoke(reader)
}

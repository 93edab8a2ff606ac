package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a Tour object by delegating to Tour's own reading logic.
 */
class TourMapper : ResponseMapper<ContestShareQuery.Tour> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}

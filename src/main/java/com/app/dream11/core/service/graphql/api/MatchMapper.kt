package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a Match object by delegating to Match's own reading logic.
 */
class MatchMapper : ResponseMapper<ContestShareQuery.Match> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}

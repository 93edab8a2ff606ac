package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a Squad object by delegating to Squad's own reading logic.
 */
class SquadMapper : ResponseMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}

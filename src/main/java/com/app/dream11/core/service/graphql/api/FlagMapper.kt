package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a Flag object by delegating to Flag's own reading logic.
 */
class FlagMapper : ResponseMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}

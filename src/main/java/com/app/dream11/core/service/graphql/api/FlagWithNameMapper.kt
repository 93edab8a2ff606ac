package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a FlagWithName object, delegating all field reading to FlagWithName.invoke.
 */
class FlagWithNameMapper : ResponseMapper<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}

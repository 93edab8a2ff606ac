package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a Contest from the response by delegating to ContestShareQuery.Contest's own reader.
 */
class ContestMapper : ResponseMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}

/*
 * Maps a ResponseReader from package o to ContestShareQuery Data by calling Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class DataMapper : ResponseMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}

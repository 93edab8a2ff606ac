/*
 * Implements ResponseFieldMapper for Tour; map adds no logic and returns whatever Tour.invoke
 * builds from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ContestShareQuery.Tour> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}

/*
 * Adapts Contest.invoke to the ResponseFieldMapper interface, so a Contest can be built from a
 * ResponseReader wherever a field mapper is required.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}

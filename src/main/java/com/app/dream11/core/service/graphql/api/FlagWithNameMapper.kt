/*
 * Implements ResponseFieldMapper for FlagWithName; map adds no logic and returns whatever
 * FlagWithName.invoke builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameMapper : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}

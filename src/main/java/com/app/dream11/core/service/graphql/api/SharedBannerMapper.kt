/*
 * Implements ResponseFieldMapper for SharedBanner; map adds no logic and returns whatever
 * SharedBanner.invoke builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SharedBannerMapper : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}

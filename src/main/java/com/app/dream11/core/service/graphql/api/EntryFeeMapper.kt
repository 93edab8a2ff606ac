/*
 * Implements ResponseFieldMapper for EntryFee; map adds no logic of its own and returns whatever
 * EntryFee.invoke builds from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestShareQuery.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}

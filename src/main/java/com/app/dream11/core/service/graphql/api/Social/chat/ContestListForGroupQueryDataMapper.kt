/*
 * Builds the query's Data result from a response reader by delegating to Data.invoke, in the
 * ResponseFieldMapper form.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryDataMapper : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data =
      ContestListForGroupQuery.Data.invoke(responseReader)
}

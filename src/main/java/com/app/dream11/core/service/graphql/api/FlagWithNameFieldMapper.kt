/*
 * ResponseFieldMapper for FlagWithName; map reads nothing itself and returns what
 * FlagWithName.invoke builds from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameFieldMapper : ResponseFieldMapper<FlagWithName> {
  override fun map(responseReader: ResponseReader): FlagWithName = FlagWithName.invoke(responseReader)
}

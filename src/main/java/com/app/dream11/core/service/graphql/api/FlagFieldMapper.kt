/*
 * ResponseFieldMapper for Flag whose map hands the ResponseReader to Flag.invoke, so changes to
 * how a Flag is read go there.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagFieldMapper : ResponseFieldMapper<Flag> {
  override fun map(responseReader: ResponseReader): Flag = Flag.invoke(responseReader)
}

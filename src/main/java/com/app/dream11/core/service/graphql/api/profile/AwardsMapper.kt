package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the Awards parser as a field mapper; the result is typed Any.
 */
class AwardsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.Awards.Companion.invoke(responseReader)
}

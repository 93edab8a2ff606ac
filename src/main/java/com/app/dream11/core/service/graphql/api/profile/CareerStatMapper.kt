package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds a CareerStat from the current reader.
 */
class CareerStatMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.CareerStat.Companion.invoke(responseReader)
}

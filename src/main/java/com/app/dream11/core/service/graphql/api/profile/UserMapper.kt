package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds a User from the current reader.
 */
class UserMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.User.Companion.invoke(responseReader)
}

/*
 * Maps a response onto an OfficialTick value through the OfficialTick companion factory, returning
 * it typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.OfficialTick.Companion.invoke(responseReader)
}

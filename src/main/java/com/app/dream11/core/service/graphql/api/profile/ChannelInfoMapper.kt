/*
 * Maps a response onto a ChannelInfo value through the ChannelInfo companion factory, returning it
 * typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.ChannelInfo.Companion.invoke(responseReader)
}

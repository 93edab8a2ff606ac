/*
 * Maps a response onto a ProfilePic value through the ProfilePic companion factory, returning it
 * typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.ProfilePic.Companion.invoke(responseReader)
}

/*
 * Maps a response onto an Image value through the Image companion factory, returning it typed only
 * as Any.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.Image.Companion.invoke(responseReader)
}

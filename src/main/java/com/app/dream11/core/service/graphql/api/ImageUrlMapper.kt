/*
 * Maps a response reader to an ImageUrl by delegating to ImageUrl's companion invoke, so no field
 * parsing happens in this class.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageUrlMapper : ResponseFieldMapper<ImageUrl> {
  override fun map(responseReader: ResponseReader): ImageUrl {
    return ImageUrl.invoke(responseReader)
  }
}

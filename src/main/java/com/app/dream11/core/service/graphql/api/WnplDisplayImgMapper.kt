/*
 * Maps a response reader to a WnplDisplayImg by handing the reader to the companion invoke, which
 * does all the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WnplDisplayImgMapper : ResponseFieldMapper<WnplDisplayImg> {
  override fun map(responseReader: ResponseReader): WnplDisplayImg {
    return WnplDisplayImg.invoke(responseReader)
  }
}

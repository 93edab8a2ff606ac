package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper for WnplDisplayImg, parsing through the companion only.
 */
class WnplDisplayImgMapper : onLaunch<WnplDisplayImg> {
  override fun map(responseReader: onStateChanged): WnplDisplayImg {
    return WnplDisplayImg.invoke(responseReader)
  }
}

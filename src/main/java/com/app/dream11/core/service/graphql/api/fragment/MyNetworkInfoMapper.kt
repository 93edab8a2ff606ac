package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the MyNetworkInfo reader, producing the object from the given reader.
 */
class MyNetworkInfoMapper : onLaunch<ContestItem.MyNetworkInfo> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo(responseReader)
}

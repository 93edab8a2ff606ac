/*
 * Implements ResponseFieldMapper for MyNetworkInfo by delegating to its ResponseReader
 * constructor; the nested Fragments holder has its own mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo(responseReader)
}

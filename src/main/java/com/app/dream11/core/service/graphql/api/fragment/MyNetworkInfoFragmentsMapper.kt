package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Maps the Fragments holder nested in MyNetworkInfo from the same reader as its parent object.
 */
class MyNetworkInfoFragmentsMapper : onLaunch<ContestItem.MyNetworkInfo.Fragments> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments(responseReader)
}

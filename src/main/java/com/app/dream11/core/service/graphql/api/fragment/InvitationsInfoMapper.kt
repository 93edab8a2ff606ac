package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the InvitationsInfo reader, producing the object from the given reader.
 */
class InvitationsInfoMapper : onLaunch<ContestItem.InvitationsInfo> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo(responseReader)
}

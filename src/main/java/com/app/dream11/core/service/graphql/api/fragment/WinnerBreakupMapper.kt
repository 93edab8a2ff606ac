package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the WinnerBreakup reader, producing the object from the given reader.
 */
class WinnerBreakupMapper : onLaunch<ContestItem.WinnerBreakup> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup(responseReader)
}

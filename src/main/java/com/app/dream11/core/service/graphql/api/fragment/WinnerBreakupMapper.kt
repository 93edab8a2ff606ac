package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mapper form of the WinnerBreakup reader, producing the object from the given reader.
 */
class WinnerBreakupMapper : onLaunch<ContestItem.WinnerBreakup> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup(responseReader)
}

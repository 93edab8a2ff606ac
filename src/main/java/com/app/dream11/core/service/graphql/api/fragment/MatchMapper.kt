package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the Match reader, producing the object from the given reader.
 */
class MatchMapper : onLaunch<ContestItem.Match> {
  public override fun map(responseReader: onStateChanged): ContestItem.Match =
      ContestItem.Match(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the Tour reader, producing the object from the given reader.
 */
class TourMapper : onLaunch<ContestItem.Tour> {
  public override fun map(responseReader: onStateChanged): ContestItem.Tour =
      ContestItem.Tour(responseReader)
}

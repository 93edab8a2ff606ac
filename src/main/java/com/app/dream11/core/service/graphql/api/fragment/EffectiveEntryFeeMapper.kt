package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Mapper form of the EffectiveEntryFee reader, producing the object from the given reader.
 */
class EffectiveEntryFeeMapper : onLaunch<ContestItem.EffectiveEntryFee> {
  public override
  fun map(responseReader: onStateChanged): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee(responseReader)
}

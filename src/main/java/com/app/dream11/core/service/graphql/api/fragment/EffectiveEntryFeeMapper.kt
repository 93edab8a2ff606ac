/*
 * Exposes the EffectiveEntryFee reader constructor as an Apollo ResponseFieldMapper, so callers
 * holding only a mapper can build that object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeMapper : ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee(responseReader)
}

/*
 * ResponseFieldMapper for WinnerBreakup; map constructs one breakup from the reader, matching what
 * WinnerBreakupReader does as a lambda.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinnerBreakupMapper : ResponseFieldMapper<ContestItem.WinnerBreakup> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup(responseReader)
}

/*
 * Lets Apollo build an EntryFee through the ResponseFieldMapper interface; map passes the reader
 * straight to the EntryFee constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestItem.EntryFee> {
  public override fun map(responseReader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee(responseReader)
}

/*
 * Apollo ResponseFieldMapper for the Match type nested in ContestItem; each map call constructs a
 * new Match from the reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<ContestItem.Match> {
  public override fun map(responseReader: ResponseReader): ContestItem.Match =
      ContestItem.Match(responseReader)
}

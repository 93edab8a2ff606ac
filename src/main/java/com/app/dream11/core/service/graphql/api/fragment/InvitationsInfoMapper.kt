/*
 * Implements ResponseFieldMapper for InvitationsInfo; map reads nothing itself and delegates to
 * the InvitationsInfo constructor with the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InvitationsInfoMapper : ResponseFieldMapper<ContestItem.InvitationsInfo> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.InvitationsInfo =
      ContestItem.InvitationsInfo(responseReader)
}

/*
 * ResponseFieldMapper for the Fragments holder inside MyNetworkInfo; map gives the reader to the
 * Fragments constructor and returns the new holder.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoFragmentsMapper : ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments> {
  public override
  fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments(responseReader)
}

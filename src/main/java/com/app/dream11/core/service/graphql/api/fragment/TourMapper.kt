/*
 * Implements ResponseFieldMapper for ContestItem's Tour by handing the response reader to the Tour
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ContestItem.Tour> {
  public override fun map(responseReader: ResponseReader): ContestItem.Tour =
      ContestItem.Tour(responseReader)
}

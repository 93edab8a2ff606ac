/*
 * Maps a response reader to a MatchData.Tour by handing the same reader to MatchData.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourResponseMapper : ResponseFieldMapper<MatchData.Tour> {
  override fun map(responseReader: ResponseReader): MatchData.Tour {
    return MatchData.Tour.invoke(responseReader)
  }
}

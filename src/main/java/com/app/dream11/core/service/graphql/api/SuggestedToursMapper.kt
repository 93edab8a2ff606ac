/*
 * Maps a response to the nullable SuggestedTours type by handing the ResponseReader directly to
 * ShmeUpcomingMatchesQuery.SuggestedTours.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SuggestedToursMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.SuggestedTours?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours? = ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a response into a nullable suggested-tours object by delegating to its companion invoke.
 */
class SuggestedToursMapper : ResponseMapper<ShmeUpcomingMatchesQuery.SuggestedTours?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours? = ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}

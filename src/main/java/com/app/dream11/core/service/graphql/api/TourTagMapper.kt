package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a response into a non-null tour tag via its companion invoke.
 */
class TourTagMapper : ResponseMapper<ShmeUpcomingMatchesQuery.TourTag> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag = ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}

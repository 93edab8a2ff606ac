package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response into a non-null tour tag via its companion invoke.
 */
class TourTagMapper : ResponseMapper<ShmeUpcomingMatchesQuery.TourTag> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag = ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}

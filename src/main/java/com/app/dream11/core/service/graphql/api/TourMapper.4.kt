/*
 * Wraps ShmeUpcomingMatchesQuery.Tour.invoke as a ResponseFieldMapper with a non-null Tour result,
 * forwarding the ResponseReader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour = ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}

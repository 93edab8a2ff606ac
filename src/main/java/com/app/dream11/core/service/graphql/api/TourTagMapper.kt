/*
 * Wraps ShmeUpcomingMatchesQuery.TourTag.invoke as a ResponseFieldMapper with a non-null TourTag
 * result, forwarding the ResponseReader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourTagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourTag> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag = ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}

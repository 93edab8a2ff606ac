/*
 * Wraps ShmeUpcomingMatchesQuery.TourInfo.invoke as a ResponseFieldMapper with a non-null TourInfo
 * result, forwarding the ResponseReader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourInfoMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourInfo> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo = ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
}

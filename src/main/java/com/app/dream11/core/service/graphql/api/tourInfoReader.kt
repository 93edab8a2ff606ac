/*
 * Holds a reader function that builds a TourInfo by passing the ResponseReader to TourInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal val tourInfoReader: (ResponseReader) -> TourInfo = { reader ->
            TourInfo.invoke(reader)
        }

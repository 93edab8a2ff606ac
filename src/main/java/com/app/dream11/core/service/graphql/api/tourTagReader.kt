/*
 * Holds a reader function that builds a TourTag by passing the ResponseReader to TourTag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.TourTag
import com.apollographql.apollo.api.internal.ResponseReader

internal val tourTagReader: (ResponseReader) -> TourTag = { reader ->
            TourTag.invoke(reader)
        }

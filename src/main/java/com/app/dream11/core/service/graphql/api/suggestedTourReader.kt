/*
 * Holds a reader function that builds a Tour2 by passing the ResponseReader to Tour2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseReader

internal val suggestedTourReader: (ResponseReader) -> Tour2 = { reader ->
            Tour2.invoke(reader)
        }

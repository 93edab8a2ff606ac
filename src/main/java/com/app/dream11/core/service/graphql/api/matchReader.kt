/*
 * Holds a reader function that builds a Match1 by passing the ResponseReader to Match1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseReader

internal val matchReader: (ResponseReader) -> Match1 = { reader ->
            Match1.invoke(reader)
        }

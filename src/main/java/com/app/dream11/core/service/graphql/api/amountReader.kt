/*
 * Holds a reader function that builds an Amount by passing the ResponseReader to Amount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Amount
import com.apollographql.apollo.api.internal.ResponseReader

internal val amountReader: (ResponseReader) -> Amount = { reader ->
            Amount.invoke(reader)
        }

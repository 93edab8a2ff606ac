/*
 * Adapts parsing of the query's Data to Apollo's ResponseFieldMapper by passing the ResponseReader
 * straight to ShmeUpcomingMatchesQuery.Data.invoke, adding no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryResponseFieldMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data = ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Entry mapper that turns the whole response into the query's data root.
 */
class ShmeUpcomingMatchesQueryResponseFieldMapper : ResponseMapper<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data = ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}

/*
 * Wraps Tour3.invoke as a ResponseFieldMapper with a nullable Tour3 result, passing the
 * ResponseReader through without change.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour3
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour3Mapper : ResponseFieldMapper<Tour3?> {
    override fun map(responseReader: ResponseReader): Tour3? = Tour3.invoke(responseReader)
}

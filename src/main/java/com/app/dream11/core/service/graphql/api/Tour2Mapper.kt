/*
 * Wraps Tour2.invoke as a ResponseFieldMapper with a nullable Tour2 result, passing the
 * ResponseReader through without change.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour2Mapper : ResponseFieldMapper<Tour2?> {
    override fun map(responseReader: ResponseReader): Tour2? = Tour2.invoke(responseReader)
}

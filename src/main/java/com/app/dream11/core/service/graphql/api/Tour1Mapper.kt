/*
 * Wraps Tour1.invoke as a ResponseFieldMapper with a nullable Tour1 result, passing the
 * ResponseReader through without change.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour1Mapper : ResponseFieldMapper<Tour1?> {
    override fun map(responseReader: ResponseReader): Tour1? = Tour1.invoke(responseReader)
}

/*
 * Builds the query's Data from a response reader by delegating to the Data companion's invoke
 * factory.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
    override fun map(responseReader: ResponseReader): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data.invoke(responseReader)
}

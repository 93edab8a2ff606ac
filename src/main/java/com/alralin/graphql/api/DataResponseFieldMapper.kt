package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
    /**
     * Reading is left to Data.invoke, so the field layout lives in one place.
     */
    override fun map(responseReader: ResponseReader): GetSavedCardDetailQuery.Data? = GetSavedCardDetailQuery.Data.invoke(responseReader)
}

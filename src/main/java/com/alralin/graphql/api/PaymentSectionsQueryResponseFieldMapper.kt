/*
 * Maps a whole query response to PaymentSectionsQuery.Data by passing the reader straight to
 * Data's invoke factory.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQueryResponseFieldMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
    override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data = PaymentSectionsQuery.Data.invoke(responseReader)
}

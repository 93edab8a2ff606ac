/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.AsCardDetails
 * by handing the reader to PaymentSectionsQuery.AsCardDetails.invoke, usable wherever a reader
 * lambda is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsCardDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsCardDetails {
    override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails =
            PaymentSectionsQuery.AsCardDetails.invoke(reader)
}

/*
 * Stateless function object that turns a ResponseReader into a
 * PaymentSectionsQuery.AsWalletDetails by handing the reader to
 * PaymentSectionsQuery.AsWalletDetails.invoke, usable wherever a reader lambda is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsWalletDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsWalletDetails {
    override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsWalletDetails =
            PaymentSectionsQuery.AsWalletDetails.invoke(reader)
}

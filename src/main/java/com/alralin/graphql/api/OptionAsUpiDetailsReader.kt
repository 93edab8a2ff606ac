/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.AsUPIDetails
 * by handing the reader to PaymentSectionsQuery.AsUPIDetails.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsUpiDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsUPIDetails {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)
}

/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Expiry by
 * handing the reader to PaymentSectionsQuery.Expiry.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsExpiryReader : (ResponseReader) -> PaymentSectionsQuery.Expiry {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Expiry =
      PaymentSectionsQuery.Expiry.invoke(reader)
}

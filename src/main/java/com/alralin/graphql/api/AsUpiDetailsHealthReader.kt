/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Health2 by
 * handing the reader to PaymentSectionsQuery.Health2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUpiDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health2 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health2 =
      PaymentSectionsQuery.Health2.invoke(reader)
}

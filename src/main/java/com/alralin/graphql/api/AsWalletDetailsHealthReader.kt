/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Health1 by
 * handing the reader to PaymentSectionsQuery.Health1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health1 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health1 =
      PaymentSectionsQuery.Health1.invoke(reader)
}

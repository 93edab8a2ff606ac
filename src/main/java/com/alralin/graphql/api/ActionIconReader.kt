/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Icon4 by
 * handing it to PaymentSectionsQuery.Icon4.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionIconReader : (ResponseReader) -> PaymentSectionsQuery.Icon4 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon4 =
      PaymentSectionsQuery.Icon4.invoke(reader)
}

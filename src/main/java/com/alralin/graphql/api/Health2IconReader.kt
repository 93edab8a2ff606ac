/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Icon3 by
 * handing it to PaymentSectionsQuery.Icon3.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health2IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon3 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon3 =
      PaymentSectionsQuery.Icon3.invoke(reader)
}

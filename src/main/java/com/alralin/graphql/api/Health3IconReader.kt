/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Icon5 by
 * handing it to PaymentSectionsQuery.Icon5.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health3IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon5 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon5 =
      PaymentSectionsQuery.Icon5.invoke(reader)
}

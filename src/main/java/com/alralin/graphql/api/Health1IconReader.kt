/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Icon2 by
 * handing it to PaymentSectionsQuery.Icon2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Health1IconReader : (ResponseReader) -> PaymentSectionsQuery.Icon2 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon2 =
      PaymentSectionsQuery.Icon2.invoke(reader)
}

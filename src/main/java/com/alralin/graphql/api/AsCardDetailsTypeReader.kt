/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Type by
 * handing it to PaymentSectionsQuery.Type.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsTypeReader : (ResponseReader) -> PaymentSectionsQuery.Type {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}

/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Health by
 * handing the reader to PaymentSectionsQuery.Health.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health =
      PaymentSectionsQuery.Health.invoke(reader)
}

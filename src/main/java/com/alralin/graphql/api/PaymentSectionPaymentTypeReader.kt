/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.PaymentType by
 * handing the reader to PaymentSectionsQuery.PaymentType.invoke, usable wherever a reader lambda
 * is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionPaymentTypeReader : (ResponseReader) ->
    PaymentSectionsQuery.PaymentType {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)
}

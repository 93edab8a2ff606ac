/*
 * Writes payment sections into a ResponseWriter list in list order, each through its own
 * marshaller; a null or empty list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataPaymentSectionsWriter : (List<PaymentSectionsQuery.PaymentSection>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(data: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    data?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}

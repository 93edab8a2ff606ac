/*
 * Reads one element of a payment-section list: readObject opens the item's nested object and
 * DataPaymentSectionReader parses it into a PaymentSection.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPaymentSectionsReader : (ResponseReader.ListItemReader) ->
    PaymentSectionsQuery.PaymentSection {
  override operator fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection =
      reader.readObject(DataPaymentSectionReader)
}

/*
 * Turns a ResponseReader into a PaymentSectionsQuery.PaymentSection via PaymentSection.invoke;
 * DataPaymentSectionsReader passes this object to readObject for each list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPaymentSectionReader : (ResponseReader) -> PaymentSectionsQuery.PaymentSection
    {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}

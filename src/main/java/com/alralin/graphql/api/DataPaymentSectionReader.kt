package com.alralin.graphql.api

import common.ResponseReader

/**
 * Reads a single PaymentSection object; list elements go through DataPaymentSectionsReader.
 */
internal object DataPaymentSectionReader : (ResponseReader) -> PaymentSectionsQuery.PaymentSection
    {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}

package com.alralin.graphql.api

import common.ResponseReader

/**
 * Reader that hands the whole response reader to Icon1's parser.
 */
internal object HealthIconReader : (ResponseReader) -> PaymentSectionsQuery.Icon1 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 =
      PaymentSectionsQuery.Icon1.invoke(reader)
}

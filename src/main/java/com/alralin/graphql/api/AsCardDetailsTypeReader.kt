package com.alralin.graphql.api

import common.ResponseReader

/**
 * Reader that hands the whole response reader to Type's parser.
 */
internal object AsCardDetailsTypeReader : (ResponseReader) -> PaymentSectionsQuery.Type {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type =
      PaymentSectionsQuery.Type.invoke(reader)
}

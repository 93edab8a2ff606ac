/*
 * An object that implements the function type, so it can be handed over wherever a
 * (ResponseReader) -> Icon1 reader is expected, with no new lambda per use.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reader that hands the whole response reader to Icon1's parser.
 */
internal object CardHealthIconReader : (ResponseReader) -> PaymentSectionsQuery.Icon1 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 =
      PaymentSectionsQuery.Icon1.invoke(reader)
}

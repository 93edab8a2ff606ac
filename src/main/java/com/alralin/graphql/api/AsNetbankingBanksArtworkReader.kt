/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Artwork1 by
 * handing the reader to PaymentSectionsQuery.Artwork1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsNetbankingBanksArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork1 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork1 =
      PaymentSectionsQuery.Artwork1.invoke(reader)
}

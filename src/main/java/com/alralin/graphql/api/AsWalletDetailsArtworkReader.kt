/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Artwork2 by
 * handing the reader to PaymentSectionsQuery.Artwork2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork2 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}

/*
 * Stateless function object that turns a ResponseReader into a PaymentSectionsQuery.Artwork3 by
 * handing the reader to PaymentSectionsQuery.Artwork3.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUpiDetailsArtworkReader : (ResponseReader) -> PaymentSectionsQuery.Artwork3 {
  override operator fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork3 =
      PaymentSectionsQuery.Artwork3.invoke(reader)
}

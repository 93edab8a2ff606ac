/*
 * Wraps Artwork1.invoke as a Function1 over ResponseReader, so that parse can be passed as a
 * value; the result is never null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationKnowMoreDetailsArtworkReader :
    Function1<ResponseReader, CardBinEligibilityQuery.Artwork1?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}

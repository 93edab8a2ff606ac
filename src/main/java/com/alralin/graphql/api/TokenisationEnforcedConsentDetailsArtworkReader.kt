/*
 * Wraps Artwork2.invoke as a Function1 over ResponseReader, so that parse can be passed as a
 * value; the result is never null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationEnforcedConsentDetailsArtworkReader :
    Function1<ResponseReader, CardBinEligibilityQuery.Artwork2?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}

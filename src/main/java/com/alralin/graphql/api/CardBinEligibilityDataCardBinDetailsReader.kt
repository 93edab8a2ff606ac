/*
 * Wraps CardBinDetails.invoke as a Function1 over ResponseReader, so the parse can be passed as a
 * value; the result is never null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityDataCardBinDetailsReader :
    Function1<ResponseReader, CardBinEligibilityQuery.CardBinDetails?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}

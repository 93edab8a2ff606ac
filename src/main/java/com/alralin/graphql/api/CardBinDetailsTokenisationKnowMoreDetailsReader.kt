/*
 * Wraps TokenisationKnowMoreDetails.invoke as a Function1 over ResponseReader, so it can be passed
 * as a value; the declared non-null result narrows the nullable type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsTokenisationKnowMoreDetailsReader :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationKnowMoreDetails?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}

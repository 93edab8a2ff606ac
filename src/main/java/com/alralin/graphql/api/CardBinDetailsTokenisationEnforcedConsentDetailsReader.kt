/*
 * Wraps TokenisationEnforcedConsentDetails.invoke as a Function1 over ResponseReader, so that
 * parse can be passed wherever a reader-to-object function is expected; the result is never null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsTokenisationEnforcedConsentDetailsReader :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationEnforcedConsentDetails?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails =
      CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}

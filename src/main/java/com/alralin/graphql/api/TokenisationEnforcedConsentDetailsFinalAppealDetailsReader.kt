/*
 * Wraps FinalAppealDetails.invoke as a Function1 over ResponseReader, so that parse can be passed
 * wherever a reader-to-object function is expected; never returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationEnforcedConsentDetailsFinalAppealDetailsReader :
    Function1<ResponseReader, CardBinEligibilityQuery.FinalAppealDetails?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}

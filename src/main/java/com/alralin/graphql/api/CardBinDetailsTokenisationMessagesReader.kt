/*
 * Wraps TokenisationMessages.invoke as a Function1 over ResponseReader, so the parse can be handed
 * around as a value; it never returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsTokenisationMessagesReader :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationMessages?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}

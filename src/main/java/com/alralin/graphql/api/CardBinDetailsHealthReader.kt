/*
 * Exposes Health.invoke as a Function1 over ResponseReader, so it can be passed as a value; it
 * never returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsHealthReader : Function1<ResponseReader, CardBinEligibilityQuery.Health?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}

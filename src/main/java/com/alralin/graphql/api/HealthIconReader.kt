/*
 * Exposes Icon.invoke as a Function1 over ResponseReader, so it can be passed as a value; it never
 * returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HealthIconReader : Function1<ResponseReader, CardBinEligibilityQuery.Icon?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}

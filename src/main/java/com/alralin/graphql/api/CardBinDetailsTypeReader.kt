/*
 * Exposes Type.invoke as a Function1 over ResponseReader, so it can be passed as a value; it never
 * returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsTypeReader : Function1<ResponseReader, CardBinEligibilityQuery.Type?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}

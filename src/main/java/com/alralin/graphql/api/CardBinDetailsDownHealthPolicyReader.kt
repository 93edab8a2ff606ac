/*
 * Wraps DownHealthPolicy.invoke as a Function1 over ResponseReader, so the parse can be passed as
 * a value; it never returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinDetailsDownHealthPolicyReader :
    Function1<ResponseReader, CardBinEligibilityQuery.DownHealthPolicy?> {
  override operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}

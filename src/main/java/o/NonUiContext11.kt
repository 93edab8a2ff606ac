/*
 * Returns a TierInitInfoQuery response as is, an identity mapping that keeps both data and any
 * errors for later steps.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.tier.TierInitInfoQuery

public object NonUiContext11 : Function1<Response<TierInitInfoQuery.Data>,
    Response<TierInitInfoQuery.Data>> {
  override fun invoke(it: Response<TierInitInfoQuery.Data>): Response<TierInitInfoQuery.Data> = it
}

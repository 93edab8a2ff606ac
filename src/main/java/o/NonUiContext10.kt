/*
 * Hands back a TierDataQuery response unchanged, an identity step so the full response, errors
 * included, stays available.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.tier.TierDataQuery

public object NonUiContext10 : Function1<Response<TierDataQuery.Data>, Response<TierDataQuery.Data>>
    {
  override fun invoke(it: Response<TierDataQuery.Data>): Response<TierDataQuery.Data> = it
}

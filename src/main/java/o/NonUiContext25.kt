/*
 * Unwraps a GetRecommendedProfileQuery response to its data payload; errors on the response are
 * not kept, and missing data yields null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery

public object NonUiContext25 : Function1<Response<GetRecommendedProfileQuery.Data>,
    GetRecommendedProfileQuery.Data?> {
  override fun invoke(it: Response<GetRecommendedProfileQuery.Data>):
      GetRecommendedProfileQuery.Data? = it.data
}

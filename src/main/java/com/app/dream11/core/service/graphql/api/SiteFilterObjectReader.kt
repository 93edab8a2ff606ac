/*
 * Wraps Filter.invoke as a function over a ResponseReader, so SiteFilterFieldReader can pass it to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteFilterObjectReader : Function1<ResponseReader, Filter> {
  public override fun invoke(reader: ResponseReader): Filter = Filter.invoke(reader)
}

package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Parses one Filter object; SiteFilterFieldReader uses it per item.
 */
internal object SiteFilterObjectReader : Function1<onStateChanged, Filter> {
  public override fun invoke(reader: onStateChanged): Filter = Filter.invoke(reader)
}

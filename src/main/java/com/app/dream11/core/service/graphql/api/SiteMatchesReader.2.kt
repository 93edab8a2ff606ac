package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Parses the nested Matches object from the given reader.
 */
internal object SiteMatchesReader : Function1<onStateChanged, Matches> {
  public override fun invoke(reader: onStateChanged): Matches = Matches.invoke(reader)
}

/*
 * Wraps Matches.invoke as a function over a ResponseReader for use as a nested-object reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMatchesReader : Function1<ResponseReader, Matches> {
  public override fun invoke(reader: ResponseReader): Matches = Matches.invoke(reader)
}

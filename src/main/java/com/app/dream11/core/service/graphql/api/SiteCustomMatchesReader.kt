/*
 * Wraps CustomMatches.invoke as a function over a ResponseReader, so it can be passed where a
 * nested-object reader is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CustomMatches
import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteCustomMatchesReader : Function1<ResponseReader, CustomMatches> {
  public override fun invoke(reader: ResponseReader): CustomMatches = CustomMatches.invoke(reader)
}

/*
 * Wraps SuggestedTours.invoke as a function over a ResponseReader, so it can be passed where a
 * nested-object reader is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteSuggestedToursReader : Function1<ResponseReader, SuggestedTours> {
  public override fun invoke(reader: ResponseReader): SuggestedTours = SuggestedTours.invoke(reader)
}

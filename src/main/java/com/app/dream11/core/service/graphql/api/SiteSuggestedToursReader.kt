package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Parses the nested SuggestedTours object from the given reader.
 */
internal object SiteSuggestedToursReader : Function1<onStateChanged, SuggestedTours> {
  public override fun invoke(reader: onStateChanged): SuggestedTours = SuggestedTours.invoke(reader)
}

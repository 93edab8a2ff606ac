package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Parses the nested Flag object of a squad.
 */
internal object SquadFlagReader : Function1<onStateChanged, Flag> {
  public override fun invoke(reader: onStateChanged): Flag = Flag.invoke(reader)
}

/*
 * Wraps Flag.invoke as a function over a ResponseReader for nested-object reading.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, Flag> {
  public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}

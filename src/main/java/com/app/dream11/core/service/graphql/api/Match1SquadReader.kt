/*
 * Builds a Squad2 from a response reader by delegating to Squad2.invoke, so the parse is usable as
 * a plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseReader

object Match1SquadReader : Function1<ResponseReader, Squad2> {
  override fun invoke(reader: ResponseReader): Squad2 = Squad2.invoke(reader)
}

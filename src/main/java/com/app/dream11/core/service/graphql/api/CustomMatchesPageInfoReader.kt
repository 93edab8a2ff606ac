/*
 * Reads a PageInfo1 object as a plain function of a ResponseReader, delegating all parsing to
 * ShmeUpcomingMatchesQuery.PageInfo1.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesPageInfoReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PageInfo1> {
  override
      fun
      invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
      ShmeUpcomingMatchesQuery.PageInfo1 = ShmeUpcomingMatchesQuery.PageInfo1.invoke(reader)
}

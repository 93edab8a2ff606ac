/*
 * Reads a nested LiveBroadcast2 object through the same companion factory that
 * LiveBroadcast2Mapper uses, passing the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1LiveBroadcastReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.LiveBroadcast2>
    {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.LiveBroadcast2 =
      `ShmeUpcomingMatchesQuery`.LiveBroadcast2.invoke(reader)
}

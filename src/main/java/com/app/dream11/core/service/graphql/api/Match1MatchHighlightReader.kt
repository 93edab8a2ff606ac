/*
 * Reads a nested MatchHighlight2 object by passing the given response reader straight to the
 * MatchHighlight2 companion factory.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1MatchHighlightReader : Function1<ResponseReader, `ShmeUpcomingMatchesQuery`.MatchHighlight2>
    {
  override fun invoke(reader: ResponseReader): `ShmeUpcomingMatchesQuery`.MatchHighlight2 =
      `ShmeUpcomingMatchesQuery`.MatchHighlight2.invoke(reader)
}

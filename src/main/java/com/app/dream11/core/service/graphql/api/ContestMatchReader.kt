/*
 * Function object that builds a ContestShareQuery Match from a ResponseReader by delegating
 * entirely to Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMatchReader : Function1<ResponseReader, Match> {
  override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}

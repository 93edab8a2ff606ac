/*
 * Wraps ForyouContests.invoke in a stateless singleton Function1, so one shared object can parse
 * ForyouContests from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ForyouContests
import com.apollographql.apollo.api.internal.ResponseReader

internal object Edge1ForyouContestsReader : Function1<ResponseReader, ForyouContests> {
  override fun invoke(reader: ResponseReader): ForyouContests = ForyouContests.invoke(reader)
}

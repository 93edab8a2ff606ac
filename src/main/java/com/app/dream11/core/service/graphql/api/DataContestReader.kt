/*
 * Function object that builds a ContestShareQuery Contest from a ResponseReader by delegating
 * entirely to Contest.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Contest
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContestReader : Function1<ResponseReader, Contest> {
  override fun invoke(reader: ResponseReader): Contest = Contest.invoke(reader)
}

/*
 * Function object that builds a ContestShareQuery Tour from a ResponseReader by delegating
 * entirely to Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTourReader : Function1<ResponseReader, Tour> {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}

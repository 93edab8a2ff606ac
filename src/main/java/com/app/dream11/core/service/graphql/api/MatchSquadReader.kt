/*
 * Builds one ContestShareQuery Squad from a ResponseReader; MatchSquadsReader hands this object to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadReader : Function1<ResponseReader, Squad> {
  override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}

/*
 * Builds a PageInfo from a response reader by delegating to PageInfo.invoke, so the parse is
 * usable as a plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

object MatchesPageInfoReader : Function1<ResponseReader, PageInfo> {
  override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}

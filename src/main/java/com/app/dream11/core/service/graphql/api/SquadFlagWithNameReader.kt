/*
 * Builds one ContestShareQuery FlagWithName from a ResponseReader by delegating to
 * FlagWithName.invoke; SquadFlagWithNameValueReader uses it per list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader : Function1<ResponseReader, FlagWithName> {
  override fun invoke(reader: ResponseReader): FlagWithName = FlagWithName.invoke(reader)
}

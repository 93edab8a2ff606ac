/*
 * Builds one ContestShareQuery Flag from a ResponseReader; SquadFlagValueReader passes it to
 * readObject for list items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, Flag> {
  override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}

/*
 * Builds a ContestShareQuery EntryFee from a ResponseReader by delegating to EntryFee.invoke,
 * packaged as a reusable reader function object.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ContestShareQuery.EntryFee
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestEntryFeeReader : Function1<ResponseReader, EntryFee> {
  override fun invoke(reader: ResponseReader): EntryFee = EntryFee.invoke(reader)
}

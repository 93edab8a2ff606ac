/*
 * Wraps ContestItem's reader-based invoke as a plain function object, so it can be passed wherever
 * a reader callback is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryContestItemReader : Function1<ResponseReader, ContestItem>
    {
  override
  fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}

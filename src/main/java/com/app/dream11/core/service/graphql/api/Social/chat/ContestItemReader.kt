/*
 * Parses a ContestItem fragment as a function object, passing the reader unchanged to
 * ContestItem.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemReader : Function1<ResponseReader, ContestItem> {
  public override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}

package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a ContestItem straight from the reader; any field parsing happens inside the ContestItem
 * constructor.
 */
class ContestItemMapper : onLaunch<ContestItem> {
  public override fun map(responseReader: onStateChanged): ContestItem = ContestItem(responseReader)}

package com.app.dream11.core.service.graphql.api.fragment

import o.onLaunch
import o.onStateChanged

/**
 * Builds a ContestItem straight from the reader; any field parsing happens inside the ContestItem
 * constructor.
 */
class ContestItemMapper : onLaunch<ContestItem> {
  public override fun map(responseReader: onStateChanged): ContestItem = ContestItem(responseReader)}

package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Reads one winner-breakup list element through WinnerBreakupReader, so both paths parse the same
 * way.
 */
private val WinnerBreakupItemReader: (onStateChanged.values) -> ContestItem.WinnerBreakup =
    { reader -> reader.valueOf(WinnerBreakupReader) }

/*
 * Builds a WinnerBreakup from a reader; internal so WinnerBreakupItemReader, in another file, can
 * use it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal val WinnerBreakupReader: (ResponseReader) -> ContestItem.WinnerBreakup =
    { reader -> ContestItem.WinnerBreakup(reader) }

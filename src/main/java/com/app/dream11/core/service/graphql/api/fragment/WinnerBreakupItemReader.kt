/*
 * Reads one WinnerBreakup list element as a nested object using the internal WinnerBreakupReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val WinnerBreakupItemReader: (ResponseReader.ListItemReader) -> ContestItem.WinnerBreakup =
    { reader -> reader.readObject(WinnerBreakupReader) }

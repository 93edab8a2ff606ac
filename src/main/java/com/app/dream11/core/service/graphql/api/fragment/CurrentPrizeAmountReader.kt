/*
 * Wraps the CurrentPrizeAmount constructor as a file-private function from ResponseReader to that
 * object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val CurrentPrizeAmountReader: (ResponseReader) -> ContestItem.CurrentPrizeAmount =
    { reader -> ContestItem.CurrentPrizeAmount(reader) }

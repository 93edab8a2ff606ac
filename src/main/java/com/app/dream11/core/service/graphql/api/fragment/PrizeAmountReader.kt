/*
 * File-private function value that builds a PrizeAmount from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val PrizeAmountReader: (ResponseReader) -> ContestItem.PrizeAmount =
    { reader -> ContestItem.PrizeAmount(reader) }

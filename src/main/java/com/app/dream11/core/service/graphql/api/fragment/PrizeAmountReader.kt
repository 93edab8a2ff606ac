package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for PrizeAmount, delegating to its constructor.
 */
private val PrizeAmountReader: (onStateChanged) -> ContestItem.PrizeAmount =
    { reader -> ContestItem.PrizeAmount(reader) }

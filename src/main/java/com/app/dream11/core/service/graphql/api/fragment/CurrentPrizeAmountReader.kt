package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for the CurrentPrizeAmount object; it only delegates to that type's
 * constructor.
 */
private val CurrentPrizeAmountReader: (onStateChanged) -> ContestItem.CurrentPrizeAmount =
    { reader -> ContestItem.CurrentPrizeAmount(reader) }

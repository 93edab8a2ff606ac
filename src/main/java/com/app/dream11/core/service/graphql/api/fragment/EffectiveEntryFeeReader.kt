package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for the EffectiveEntryFee object, delegating to its constructor with the
 * same reader.
 */
private val EffectiveEntryFeeReader: (onStateChanged) -> ContestItem.EffectiveEntryFee =
    { reader -> ContestItem.EffectiveEntryFee(reader) }

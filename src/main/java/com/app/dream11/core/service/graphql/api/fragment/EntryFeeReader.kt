package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for the EntryFee object; all field reads happen in its constructor.
 */
private val EntryFeeReader: (onStateChanged) -> ContestItem.EntryFee =
    { reader -> ContestItem.EntryFee(reader) }

/*
 * File-private lambda building an EntryFee from a ResponseReader via its constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val EntryFeeReader: (ResponseReader) -> ContestItem.EntryFee =
    { reader -> ContestItem.EntryFee(reader) }

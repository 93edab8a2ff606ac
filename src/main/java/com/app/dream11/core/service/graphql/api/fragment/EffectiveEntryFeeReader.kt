/*
 * File-private function value that builds an EffectiveEntryFee by handing the reader to its
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val EffectiveEntryFeeReader: (ResponseReader) -> ContestItem.EffectiveEntryFee =
    { reader -> ContestItem.EffectiveEntryFee(reader) }

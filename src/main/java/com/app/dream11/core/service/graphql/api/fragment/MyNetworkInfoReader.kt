/*
 * File-private function value that builds a MyNetworkInfo from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val MyNetworkInfoReader: (ResponseReader) -> ContestItem.MyNetworkInfo =
    { reader -> ContestItem.MyNetworkInfo(reader) }

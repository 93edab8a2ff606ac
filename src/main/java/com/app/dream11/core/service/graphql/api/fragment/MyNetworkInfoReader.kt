package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for MyNetworkInfo; the constructor does the field reads.
 */
private val MyNetworkInfoReader: (onStateChanged) -> ContestItem.MyNetworkInfo =
    { reader -> ContestItem.MyNetworkInfo(reader) }

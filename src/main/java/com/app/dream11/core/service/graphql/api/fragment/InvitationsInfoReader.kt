package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for InvitationsInfo, passing the reader unchanged to its constructor.
 */
private val InvitationsInfoReader: (onStateChanged) -> ContestItem.InvitationsInfo =
    { reader -> ContestItem.InvitationsInfo(reader) }

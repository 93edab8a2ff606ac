package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Function-typed reader for InvitationsInfo, passing the reader unchanged to its constructor.
 */
private val InvitationsInfoReader: (onStateChanged) -> ContestItem.InvitationsInfo =
    { reader -> ContestItem.InvitationsInfo(reader) }

package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Internal rather than private so MyTeamItemReader can reuse it for list items.
 */
internal val MyTeamReader: (onStateChanged) -> ContestItem.MyTeam =
    { reader -> ContestItem.MyTeam(reader) }

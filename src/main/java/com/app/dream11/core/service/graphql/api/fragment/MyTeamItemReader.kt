package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Reads one list element by handing MyTeamReader to the list-item reader's valueOf.
 */
private val MyTeamItemReader: (onStateChanged.values) -> ContestItem.MyTeam =
    { reader -> reader.valueOf(MyTeamReader) }

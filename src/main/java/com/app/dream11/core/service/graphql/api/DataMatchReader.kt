package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Builds a Match from the reader by delegating to the Match companion.
 */
private object DataMatchReader : Function1<onStateChanged, Match> {
    override fun invoke(reader: onStateChanged): Match = Match.invoke(reader)
}

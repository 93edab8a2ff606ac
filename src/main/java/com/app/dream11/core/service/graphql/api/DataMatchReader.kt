/*
 * Builds a Match from a response reader by handing the reader straight to Match's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

private object DataMatchReader : Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}

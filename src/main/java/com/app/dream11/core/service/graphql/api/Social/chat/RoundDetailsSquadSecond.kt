/*
 * Adapts MatchListForGroupQuery.SquadSecond.invoke into a plain function from a response reader to
 * a SquadSecond object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsSquadSecond : Function1<ResponseReader, MatchListForGroupQuery.SquadSecond> {
    override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond = MatchListForGroupQuery.SquadSecond.invoke(reader)
}

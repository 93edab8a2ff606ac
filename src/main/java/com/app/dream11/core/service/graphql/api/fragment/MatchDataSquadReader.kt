/*
 * Parses a nullable MatchData.Squad via MatchData.Squad.invoke; MatchDataSquadsListReader uses it
 * for each squads list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadReader : Function1<ResponseReader, MatchData.Squad?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.Squad? =
            MatchData.Squad.invoke(reader)
}

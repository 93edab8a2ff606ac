/*
 * Reads one squads list element by opening it with readObject and parsing it through
 * MatchDataSquadReader into a nullable MatchData.Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadsListReader : Function1<ResponseReader.ListItemReader, MatchData.Squad?> {
    public override operator fun invoke(reader: ResponseReader.ListItemReader): MatchData.Squad? =
            reader.readObject(MatchDataSquadReader)
}

/*
 * Reads one flag list element by opening it with readObject and parsing it through
 * MatchDataFlagReader into a nullable MatchData.Flag.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagListReader : Function1<ResponseReader.ListItemReader, MatchData.Flag?> {
    public override operator fun invoke(reader: ResponseReader.ListItemReader): MatchData.Flag? =
            reader.readObject(MatchDataFlagReader)
}

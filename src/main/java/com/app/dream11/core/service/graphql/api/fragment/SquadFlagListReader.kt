package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one flag list element as an object; null elements come back as null.
 */
internal object SquadFlagListReader : Function1<ResponseReader.ListReader, MatchData.Flag?> {
    public override operator fun invoke(reader: ResponseReader.ListReader): MatchData.Flag? =
            reader.readObject(MatchDataFlagReader)
}

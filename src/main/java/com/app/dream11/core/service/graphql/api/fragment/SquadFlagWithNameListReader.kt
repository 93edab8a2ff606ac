/*
 * Reads one flag-with-name list element: readObject opens the element, then
 * MatchDataFlagWithNameReader parses it into a nullable MatchData.FlagWithName.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameListReader :
        Function1<ResponseReader.ListItemReader, MatchData.FlagWithName?> {
    public override operator fun invoke(reader: ResponseReader.ListItemReader): MatchData.FlagWithName? =
            reader.readObject(MatchDataFlagWithNameReader)
}

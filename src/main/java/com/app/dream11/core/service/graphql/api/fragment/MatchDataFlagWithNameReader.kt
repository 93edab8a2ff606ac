/*
 * Function object that parses a nullable MatchData.FlagWithName via its invoke;
 * SquadFlagWithNameListReader applies it to each list element through readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagWithNameReader :
        Function1<ResponseReader, MatchData.FlagWithName?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.FlagWithName? =
            MatchData.FlagWithName.invoke(reader)
}

/*
 * Function object that parses a nullable MatchData.Flag via MatchData.Flag.invoke;
 * SquadFlagListReader applies it to each flag list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagReader : Function1<ResponseReader, MatchData.Flag?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.Flag? =
            MatchData.Flag.invoke(reader)
}

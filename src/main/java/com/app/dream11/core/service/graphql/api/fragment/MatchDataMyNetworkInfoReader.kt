/*
 * Singleton function object that reads a nullable MatchData.MyNetworkInfo by forwarding the given
 * reader directly to MatchData.MyNetworkInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoReader :
        Function1<ResponseReader, MatchData.MyNetworkInfo?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.MyNetworkInfo? =
            MatchData.MyNetworkInfo.invoke(reader)
}

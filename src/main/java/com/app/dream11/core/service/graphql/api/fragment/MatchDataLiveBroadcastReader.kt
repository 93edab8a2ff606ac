/*
 * Singleton function object that reads a nullable MatchData.LiveBroadcast by forwarding the given
 * reader directly to MatchData.LiveBroadcast.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastReader :
        Function1<ResponseReader, MatchData.LiveBroadcast?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.LiveBroadcast? =
            MatchData.LiveBroadcast.invoke(reader)
}

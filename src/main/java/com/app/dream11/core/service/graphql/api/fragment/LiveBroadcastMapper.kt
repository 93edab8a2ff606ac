/*
 * ResponseFieldMapper for MatchData.LiveBroadcast: map passes the reader to
 * MatchData.LiveBroadcast.invoke and returns its nullable result without further checks or
 * conversion.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LiveBroadcastMapper : ResponseFieldMapper<MatchData.LiveBroadcast?> {
    public override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast? =
            MatchData.LiveBroadcast.invoke(responseReader)
}

/*
 * Parses one element of an artwork list in two steps: readObject opens the element as an object,
 * then LiveBroadcastArtworkReader turns it into a nullable MatchData.Artwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkListReader : Function1<ResponseReader.ListItemReader,
        MatchData.Artwork?> {
    public override operator fun invoke(reader: ResponseReader.ListItemReader): MatchData.Artwork? =
            reader.readObject(LiveBroadcastArtworkReader)
}

/*
 * Parses a single nullable MatchData.Artwork from an object reader via MatchData.Artwork.invoke;
 * LiveBroadcastArtworkListReader passes it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : Function1<ResponseReader, MatchData.Artwork?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.Artwork? =
            MatchData.Artwork.invoke(reader)
}

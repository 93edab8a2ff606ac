/*
 * Writes a list of MatchData.Artwork into a list writer, one writeObject call per item in list
 * order using that item's own marshaller, so three artworks give three calls; a null or empty list
 * writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksWriter : Function2<List<MatchData.Artwork>?,
        ResponseWriter.ListItemWriter, Unit> {
    public override operator fun invoke(
        value0: List<MatchData.Artwork>?,
        writer: ResponseWriter.ListItemWriter
    ): Unit {
        value0?.forEach { value: MatchData.Artwork ->
            writer.writeObject(value.marshaller())
        }
    }
}

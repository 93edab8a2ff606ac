/*
 * Adapts MatchData.Artwork parsing to Apollo's ResponseFieldMapper interface: map hands the reader
 * straight to MatchData.Artwork.invoke and returns its nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ArtworkMapper : ResponseFieldMapper<MatchData.Artwork?> {
    public override fun map(responseReader: ResponseReader): MatchData.Artwork? = MatchData.Artwork.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts MatchData.Artwork.invoke to the ResponseFieldMapper interface without adding parsing
 * logic.
 */
public class ArtworkMapper : ResponseFieldMapper<MatchData.Artwork?> {
    public override fun map(responseReader: ResponseReader): MatchData.Artwork? = MatchData.Artwork.invoke(responseReader)
}

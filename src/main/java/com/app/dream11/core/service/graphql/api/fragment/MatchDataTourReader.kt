package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Stateless singleton for reading a Tour object field through Tour.invoke.
 */
internal object MatchDataTourReader : Function1<ResponseReader, MatchData.Tour?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.Tour? =
            MatchData.Tour.invoke(reader)
}

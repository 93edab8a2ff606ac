/*
 * Singleton function object that reads a nullable MatchData.MatchHighlight by forwarding the given
 * reader directly to MatchData.MatchHighlight.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMatchHighlightReader :
        Function1<ResponseReader, MatchData.MatchHighlight?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.MatchHighlight? =
            MatchData.MatchHighlight.invoke(reader)
}

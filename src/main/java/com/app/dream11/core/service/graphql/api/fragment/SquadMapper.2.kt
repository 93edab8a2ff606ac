package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Squad.invoke to ResponseFieldMapper; per-field parsing stays in that factory.
 */
public class SquadMapper : ResponseFieldMapper<MatchData.Squad?> {
    public override fun map(responseReader: ResponseReader): MatchData.Squad? =
            MatchData.Squad.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts FlagWithName.invoke to ResponseFieldMapper; per-field parsing stays in that factory.
 */
public class FlagWithNameMapper : ResponseFieldMapper<MatchData.FlagWithName?> {
    public override fun map(responseReader: ResponseReader): MatchData.FlagWithName? =
            MatchData.FlagWithName.invoke(responseReader)
}

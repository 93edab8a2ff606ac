package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts Flag.invoke to ResponseFieldMapper; per-field parsing stays in that factory.
 */
public class FlagMapper : ResponseFieldMapper<MatchData.Flag?> {
    public override fun map(responseReader: ResponseReader): MatchData.Flag? =
            MatchData.Flag.invoke(responseReader)
}

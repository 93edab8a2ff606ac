/*
 * ResponseFieldMapper for MatchData.Squad: map forwards the reader to MatchData.Squad.invoke and
 * returns its nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

public class SquadMapper : ResponseFieldMapper<MatchData.Squad?> {
    public override fun map(responseReader: ResponseReader): MatchData.Squad? =
            MatchData.Squad.invoke(responseReader)
}

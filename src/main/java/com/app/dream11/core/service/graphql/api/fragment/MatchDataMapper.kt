/*
 * Top-level mapper for the whole MatchData fragment: map forwards the reader to MatchData.invoke
 * and returns the nullable parsed result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataMapper : ResponseFieldMapper<MatchData?> {
    public override fun map(responseReader: ResponseReader): MatchData? =
            MatchData.invoke(responseReader)
}

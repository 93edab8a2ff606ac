/*
 * Wraps MatchData.FlagWithName.invoke as a ResponseFieldMapper, so code that expects Apollo's
 * mapper interface can parse a nullable FlagWithName from a reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithNameMapper : ResponseFieldMapper<MatchData.FlagWithName?> {
    public override fun map(responseReader: ResponseReader): MatchData.FlagWithName? =
            MatchData.FlagWithName.invoke(responseReader)
}

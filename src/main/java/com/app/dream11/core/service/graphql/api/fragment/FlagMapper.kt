/*
 * Lets Apollo map a response object into a nullable MatchData.Flag by passing the reader unchanged
 * to MatchData.Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagMapper : ResponseFieldMapper<MatchData.Flag?> {
    public override fun map(responseReader: ResponseReader): MatchData.Flag? =
            MatchData.Flag.invoke(responseReader)
}

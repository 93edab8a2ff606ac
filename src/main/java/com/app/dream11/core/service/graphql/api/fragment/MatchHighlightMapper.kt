/*
 * ResponseFieldMapper for MatchData.MatchHighlight: map hands the reader to
 * MatchData.MatchHighlight.invoke and returns its nullable result unchanged, with no extra
 * validation.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchHighlightMapper : ResponseFieldMapper<MatchData.MatchHighlight?> {
    public override fun map(responseReader: ResponseReader): MatchData.MatchHighlight? =
            MatchData.MatchHighlight.invoke(responseReader)
}

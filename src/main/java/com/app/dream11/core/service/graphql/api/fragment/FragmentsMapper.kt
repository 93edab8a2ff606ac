/*
 * Exposes MatchData.Fragments parsing through the ResponseFieldMapper interface; map forwards the
 * reader to MatchData.Fragments.invoke and returns whatever it yields, possibly null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FragmentsMapper : ResponseFieldMapper<MatchData.Fragments?> {
    public override fun map(responseReader: ResponseReader): MatchData.Fragments? =
            MatchData.Fragments.invoke(responseReader)
}

package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps MatchData.Fragments, distinct from MyNetworkInfo.Fragments handled by
 * MyNetworkInfoFragmentsMapper.
 */
public class FragmentsMapper : ResponseFieldMapper<MatchData.Fragments?> {
    public override fun map(responseReader: ResponseReader): MatchData.Fragments? =
            MatchData.Fragments.invoke(responseReader)
}

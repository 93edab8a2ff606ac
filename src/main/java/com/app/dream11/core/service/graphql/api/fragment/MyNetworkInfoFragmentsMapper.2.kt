/*
 * Mapper for the nested MatchData.MyNetworkInfo.Fragments type: map forwards the reader to
 * MatchData.MyNetworkInfo.Fragments.invoke and returns its nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

public class MyNetworkInfoFragmentsMapper : ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments?> {
    public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments? =
            MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}

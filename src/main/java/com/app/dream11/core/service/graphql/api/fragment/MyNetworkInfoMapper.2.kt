/*
 * ResponseFieldMapper for MatchData.MyNetworkInfo: map forwards the reader to
 * MatchData.MyNetworkInfo.invoke and returns the nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

public class MyNetworkInfoMapper : ResponseFieldMapper<MatchData.MyNetworkInfo?> {
    public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo? =
            MatchData.MyNetworkInfo.invoke(responseReader)
}

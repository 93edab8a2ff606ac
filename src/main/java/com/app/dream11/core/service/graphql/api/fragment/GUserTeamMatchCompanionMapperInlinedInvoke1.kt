/*
 * Exposes GUserTeam.Match.invoke as an Apollo ResponseFieldMapper; map hands the reader over
 * unchanged, so parsing rules and failures come from Match.invoke alone.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamMatchCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.Match> {
    override fun map(responseReader: ResponseReader): Match =
            Match.invoke(responseReader)
}

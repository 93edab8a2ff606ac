package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion parser of GUserTeam to the ResponseFieldMapper interface so the reader can
 * call it.
 */
class GUserTeamCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam> {
    override fun map(responseReader: ResponseReader): GUserTeam =
            GUserTeam.invoke(responseReader)
}

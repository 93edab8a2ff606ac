package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Wraps PlayerType.invoke as a ResponseFieldMapper with no parsing logic of its own.
 */
class GUserTeamPlayerTypeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.PlayerType> {
    override fun map(responseReader: ResponseReader): PlayerType =
            PlayerType.invoke(responseReader)
}

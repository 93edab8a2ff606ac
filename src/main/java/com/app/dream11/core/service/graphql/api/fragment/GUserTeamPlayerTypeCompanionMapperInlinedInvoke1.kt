/*
 * Exposes GUserTeam.PlayerType.invoke as an Apollo ResponseFieldMapper; map holds no state and
 * forwards the reader unchanged, so parsing behaviour comes from PlayerType.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamPlayerTypeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.PlayerType> {
    override fun map(responseReader: ResponseReader): PlayerType =
            PlayerType.invoke(responseReader)
}

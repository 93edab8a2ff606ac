/*
 * Exposes GUserTeam.Player.invoke as an Apollo ResponseFieldMapper; map holds no state and
 * forwards the reader unchanged, so parsing behaviour comes from Player.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Player
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamPlayerCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.Player> {
    override fun map(responseReader: ResponseReader): Player =
            Player.invoke(responseReader)
}

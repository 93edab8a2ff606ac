/*
 * Exposes GUserTeam.PlayerRole.invoke as an Apollo ResponseFieldMapper; map holds no state and
 * forwards the reader unchanged, so parsing behaviour comes from PlayerRole.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamPlayerRoleCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.PlayerRole> {
    override fun map(responseReader: ResponseReader): PlayerRole =
            PlayerRole.invoke(responseReader)
}

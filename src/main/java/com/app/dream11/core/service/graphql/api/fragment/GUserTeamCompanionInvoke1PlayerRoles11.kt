/*
 * Stateless Function1 that GUserTeamCompanionInvoke1PlayerRoles1 passes to readObject, so each
 * list item's nested reader is parsed by GUserTeam.PlayerRole.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1PlayerRoles11 : Function1<ResponseReader,
        PlayerRole> {
    override fun invoke(reader: ResponseReader): PlayerRole =
            GUserTeam.PlayerRole.invoke(reader)
}

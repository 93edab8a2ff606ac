/*
 * Stateless Function1 that GUserTeamCompanionInvoke1PlayerType1 passes to readObject, so each list
 * item's nested reader is parsed by GUserTeam.PlayerType.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1PlayerType11 : Function1<ResponseReader,
        PlayerType> {
    override fun invoke(reader: ResponseReader): PlayerType =
            GUserTeam.PlayerType.invoke(reader)
}

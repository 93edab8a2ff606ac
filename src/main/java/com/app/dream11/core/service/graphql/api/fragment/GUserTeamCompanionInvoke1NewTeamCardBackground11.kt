/*
 * Stateless Function1 that GUserTeamCompanionInvoke1NewTeamCardBackground1 passes to readObject,
 * so each list item's nested object reader is parsed by GUserTeam.NewTeamCardBackground.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.NewTeamCardBackground
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1NewTeamCardBackground11 : Function1<ResponseReader,
        NewTeamCardBackground> {
    override fun invoke(reader: ResponseReader): NewTeamCardBackground =
            GUserTeam.NewTeamCardBackground.invoke(reader)
}

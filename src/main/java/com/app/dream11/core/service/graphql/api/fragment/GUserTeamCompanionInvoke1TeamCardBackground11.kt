/*
 * Stateless Function1 that GUserTeamCompanionInvoke1TeamCardBackground1 passes to readObject, so
 * each list item's nested reader is parsed by GUserTeam.TeamCardBackground.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamCardBackground
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1TeamCardBackground11 : Function1<ResponseReader,
        TeamCardBackground> {
    override fun invoke(reader: ResponseReader): TeamCardBackground =
            GUserTeam.TeamCardBackground.invoke(reader)
}

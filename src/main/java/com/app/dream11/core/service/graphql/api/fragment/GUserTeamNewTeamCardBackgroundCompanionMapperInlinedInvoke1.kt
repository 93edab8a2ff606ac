/*
 * Exposes GUserTeam.NewTeamCardBackground.invoke as an Apollo ResponseFieldMapper; map holds no
 * state and forwards the reader unchanged, so all parsing rules and failures come from that
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.NewTeamCardBackground
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamNewTeamCardBackgroundCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam.NewTeamCardBackground> {
    override fun map(responseReader: ResponseReader): NewTeamCardBackground =
            NewTeamCardBackground.invoke(responseReader)
}

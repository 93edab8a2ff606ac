/*
 * Exposes GUserTeam.PlayerRole.Fragments.invoke as an Apollo ResponseFieldMapper; map forwards the
 * reader unchanged and keeps no fields, so one instance can be reused across calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerRole.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamPlayerRoleFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<PlayerRole.Fragments> {
    override fun map(responseReader: ResponseReader): Fragments =
            Fragments.invoke(responseReader)
}

/*
 * Exposes GUserTeam.PlayerType.Fragments.invoke as an Apollo ResponseFieldMapper; map forwards the
 * reader unchanged and keeps no fields, so one instance can be reused across calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamPlayerTypeFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<PlayerType.Fragments> {
    override fun map(responseReader: ResponseReader): Fragments =
            Fragments.invoke(responseReader)
}

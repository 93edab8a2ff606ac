/*
 * Stateless Function1 that GUserTeamCompanionInvoke1Squads1 passes to readObject, so each list
 * item's nested reader becomes a Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1Squads11 : Function1<ResponseReader, Squad> {
    override fun invoke(reader: ResponseReader): Squad = GUserTeam.Squad.invoke(reader)
}

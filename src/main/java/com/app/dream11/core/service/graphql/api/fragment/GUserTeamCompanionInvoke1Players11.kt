/*
 * Stateless Function1 that GUserTeamCompanionInvoke1Players1 passes to readObject, so each list
 * item's nested reader becomes a Player.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Player
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1Players11 : Function1<ResponseReader, Player> {
    override fun invoke(reader: ResponseReader): Player = GUserTeam.Player.invoke(reader)
}

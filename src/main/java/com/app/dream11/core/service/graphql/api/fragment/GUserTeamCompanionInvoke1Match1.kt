/*
 * Wraps GUserTeam.Match.invoke in a stateless singleton Function1, so a reader for a match object
 * can be passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Match
import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamCompanionInvoke1Match1 : Function1<ResponseReader, Match> {
    override fun invoke(reader: ResponseReader): Match = GUserTeam.Match.invoke(reader)
}

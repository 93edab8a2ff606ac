/*
 * Singleton Function1 wrapping GPlayer.invoke, so a reader for the GPlayer fragment can be passed
 * as a function value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerFragmentsCompanionInvoke1GPlayer1 : Function1<ResponseReader,
        GPlayer> {
    override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}

/*
 * Singleton Function1 wrapping GPlayerRole.invoke, so a reader for the GPlayerRole fragment can be
 * passed as a function value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerRoleFragmentsCompanionInvoke1GPlayerRole1 : Function1<ResponseReader,
        GPlayerRole> {
    override fun invoke(reader: ResponseReader): GPlayerRole = GPlayerRole.invoke(reader)
}

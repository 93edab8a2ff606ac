/*
 * Adapts GUserTeam.invoke to Apollo's ResponseFieldMapper interface; map keeps no state and
 * returns whatever GUserTeam.invoke reads from the reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamCompanionMapperInlinedInvoke1 : ResponseFieldMapper<GUserTeam> {
    override fun map(responseReader: ResponseReader): GUserTeam =
            GUserTeam.invoke(responseReader)
}

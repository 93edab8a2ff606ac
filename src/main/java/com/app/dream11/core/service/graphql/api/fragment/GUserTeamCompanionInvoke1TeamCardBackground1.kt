package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamCardBackground
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1TeamCardBackground1 : Function1<ResponseReader.ListItemReader,
        TeamCardBackground> {
    /**
     * Unwraps the list item by handing the nested object reader to the TeamCardBackground parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): TeamCardBackground =
            reader.readObject(GUserTeamCompanionInvoke1TeamCardBackground11)
}

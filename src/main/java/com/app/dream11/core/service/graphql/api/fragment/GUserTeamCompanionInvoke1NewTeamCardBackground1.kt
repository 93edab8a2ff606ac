package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.NewTeamCardBackground
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1NewTeamCardBackground1 : Function1<ResponseReader.ListItemReader,
        NewTeamCardBackground> {
    /**
     * Unwraps the list item by handing the nested object reader to the object-level parser below.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): NewTeamCardBackground =
            reader.readObject(GUserTeamCompanionInvoke1NewTeamCardBackground11)
}

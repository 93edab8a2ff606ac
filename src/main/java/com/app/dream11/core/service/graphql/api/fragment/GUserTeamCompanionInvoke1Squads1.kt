package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as an object through the nested reader.
internal object GUserTeamCompanionInvoke1Squads1 : Function1<ResponseReader.ListItemReader,
        Squad> {
    /**
     * Each list element is read as an object and handed to the Squad parser.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Squad =
            reader.readObject(GUserTeamCompanionInvoke1Squads11)
}

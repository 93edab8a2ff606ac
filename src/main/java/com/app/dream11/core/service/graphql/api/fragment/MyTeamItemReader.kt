/*
 * Reads one MyTeam list element as a nested object through the internal MyTeamReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val MyTeamItemReader: (ResponseReader.ListItemReader) -> ContestItem.MyTeam =
    { reader -> reader.readObject(MyTeamReader) }

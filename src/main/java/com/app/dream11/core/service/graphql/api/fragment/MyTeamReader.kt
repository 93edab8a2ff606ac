/*
 * Builds a MyTeam from a reader; internal so MyTeamItemReader, in another file, can use it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal val MyTeamReader: (ResponseReader) -> ContestItem.MyTeam =
    { reader -> ContestItem.MyTeam(reader) }

/*
 * Exposes WinnerBreakup.invoke as a ResponseFieldMapper whose declared result is a nullable
 * WinnerBreakup, forwarding the ResponseReader without any change.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinnerBreakupMapper : ResponseFieldMapper<WinnerBreakup?> {
    override fun map(responseReader: ResponseReader): WinnerBreakup? = WinnerBreakup.invoke(responseReader)
}

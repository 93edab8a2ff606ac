/*
 * Bundles a loading flag and an optional contest chat card query result into a Pair, with the flag
 * first.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional as ActivityResultContract

internal object ContestDataObservable {
    operator fun invoke(loading: Boolean, data: ActivityResultContract<DynamicContestChatCardQuery.Data>): Pair<Boolean, ActivityResultContract<DynamicContestChatCardQuery.Data>> = Pair(loading, data)
}

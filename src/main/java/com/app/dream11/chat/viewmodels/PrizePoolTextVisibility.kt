/*
 * Derives prize-pool text visibility from such a pair: visible only while its loading flag is
 * false.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Optional as ActivityResultContract

internal object PrizePoolTextVisibility {
    operator fun invoke(it: Pair<Boolean, ActivityResultContract<DynamicContestChatCardQuery.Data>>): Boolean = !it.first
}

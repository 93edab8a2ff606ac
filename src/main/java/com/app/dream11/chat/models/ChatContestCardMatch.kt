package com.app.dream11.chat.models

/**
 * The match of a chat contest card, with its squads (team first, then opposition) and contest.
 */
data class ChatContestCardMatch(
    val startTime: String,
    val tour: ChatContestCardTour,
    val wlsSlug: String?,
    val wlsId: Int,
    val sportDisplayName: String?,
    val matchId: Int,
    val squadList: List<ChatContestCardSquad>,
    val contestCardMetaInfo: ChatContestCardMetaInfo,
    val matchStatus: String?
)

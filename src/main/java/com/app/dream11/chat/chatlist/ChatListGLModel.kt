/*
 * Groups the tour name, rank and rank change, pot status and amount, and icon values for one chat
 * list entry.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.core.service.graphql.api.type.RankChange

data class ChatListGLModel(
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val enableIncentivisation: Boolean,
    val potStatus: String?,
    val potAmount: String?,
    val glIcon: Int,
)

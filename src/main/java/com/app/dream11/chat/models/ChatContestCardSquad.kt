/*
 * A data class, so two squads with the same id, name and flag compare equal.
 */
package com.app.dream11.chat.models

data class ChatContestCardSquad(
    val id: Int,
    val shortTeamName: String,
    val flag: String
)

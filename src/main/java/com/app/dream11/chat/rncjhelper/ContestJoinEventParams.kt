package com.app.dream11.chat.rncjhelper

/**
 * Event parameters for a contest join.
 */
data class ContestJoinEventParams(
    val source: String,
    val flow: String,
    val channelUrl: String,
    val contestPage: String,
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String
)

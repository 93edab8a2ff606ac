package com.app.dream11.chat.models

/**
 * Whether the current user is muted in a channel, why, and for how long (times in milliseconds).
 */
data class MuteInfo(
    val isMuted: Boolean,
    val description: String?,
    val mutedStartAt: Long,
    val mutedEndAt: Long,
    val mutedRemainingTime: Long
)

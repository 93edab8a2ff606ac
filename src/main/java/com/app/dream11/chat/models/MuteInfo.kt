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
) {
    /** Whether the user is muted, as the chat windows read it. */
    val isUserMuted: Boolean get() = isMuted

    /** When the mute ends (ms since the epoch), as the chat windows read it. */
    val endTime: Long? get() = mutedEndAt
}

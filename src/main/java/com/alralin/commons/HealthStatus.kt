/*
 * Derives an instrument's health from the backend's disabled flag and its message, and rank gives
 * the sort key.
 */
package com.alralin.commons

/**
 * The health the backend reports for a payment instrument. Rank orders the list: healthy first,
 * degraded next, down last.
 */
enum class HealthStatus(val rank: Int) {
    UP(1),
    DEGRADED(2),
    DOWN(3);

    companion object {
        /**
         * A disabled instrument is down; an enabled one that carries a health message is degraded.
         */
        @JvmStatic
        fun getObject(disabled: Boolean, message: String?): HealthStatus = when {
            // disabled wins over any message, so a disabled instrument with a message is still
            // DOWN. An empty message counts as none, so an enabled one with "" is UP.
            disabled -> DOWN
            !message.isNullOrEmpty() -> DEGRADED
            else -> UP
        }
    }
}

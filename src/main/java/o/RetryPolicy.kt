/*
 * Maps a Media3 PlaybackException error code to a retry type string through the companion's
 * retryTypeFor.
 */
package o

import androidx.media3.common.PlaybackException

/**
 * How a player error is recovered from, as the retryType of an "onError" event: AUTO_RETRY resets the
 * player (the live window fell behind), AUTO_RESTART loads the source again (a connection timed
 * out), NO_INTERNET waits for the network; any other error is left to the listeners.
 */
class RetryPolicy {
    companion object {
        /**
         * Only exact matches count: ERROR_CODE_IO_NETWORK_CONNECTION_FAILED gives NO_INTERNET, and
         * any code not listed gives NONE.
         */
        fun retryTypeFor(errorCode: Int): String = when (errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "AUTO_RETRY"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "AUTO_RESTART"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "NO_INTERNET"
            else -> "NONE"
        }
    }
}

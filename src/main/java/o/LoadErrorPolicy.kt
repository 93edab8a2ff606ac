/*
 * Builds media3's DefaultLoadErrorHandlingPolicy with the given minimum retry count and sets
 * nothing else.
 */
package o

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** The media sources' load error policy: media3's default one, retrying a failed load the given number of times. */
class LoadErrorPolicy {
    companion object {
        /**
         * Each call returns a new policy.
         */
        fun create(retryCount: Int): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(retryCount)
    }
}

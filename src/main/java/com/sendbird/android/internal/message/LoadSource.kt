package com.sendbird.android.internal.message

/**
 * Tells where a loaded result came from.
 */
sealed class LoadSource {

    /**
     * True for API results and for cached results that came from a chunk.
     */
    fun isContinuous(): Boolean {
        // A cache load without a chunk is not continuous.
        return this is Api || (this is Cache && this.fromChunk)
    }

    /**
     * Results loaded from the server.
     */
    object Api : LoadSource()

    data class Cache(val fromChunk: Boolean): LoadSource()
}
